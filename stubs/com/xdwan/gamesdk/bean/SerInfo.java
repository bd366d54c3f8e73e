package com.xdwan.gamesdk.bean;

/** Stand-in for the XDwan (Youle) SDK's server and role info. */
public class SerInfo {
	public int serverId;
	public String gameRole;
	public int roleLevel;

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setGameRole(String gameRole) {
		this.gameRole = gameRole;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}
}
