package com.xdwan.gamesdk.bean;

/** Stand-in for the XDwan (Youle) SDK's payment; amount is in yuan. */
public class PaymentInfo {
	public int serverId;
	public String gameRole;
	public int roleLevel;
	public String extraInfo;
	public String amount;

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setGameRole(String gameRole) {
		this.gameRole = gameRole;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
