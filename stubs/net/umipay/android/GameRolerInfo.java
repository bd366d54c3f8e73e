package net.umipay.android;

/** Stand-in for the Youmi pay SDK's role. */
public class GameRolerInfo {
	public String roleId;
	public String roleName;
	public String roleLevel;
	public String serverId;
	public String serverName;

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
