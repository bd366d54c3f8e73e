package com.sjwyx.app.paysdk.domain;

/** Stand-in for the SYZJ pay SDK's order; topupMoney is in yuan. */
public class OrderInfo {
	public int cpId;
	public String cpSecretKey;
	public String serverId;
	public String roleId;
	public String notifyUrl;
	public String cpExtInfo;
	public int gameId;
	public int channelId;
	public String gameEdition;
	public boolean quota;
	public int topupMoney;

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public void setCpSecretKey(String cpSecretKey) {
		this.cpSecretKey = cpSecretKey;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setCpExtInfo(String cpExtInfo) {
		this.cpExtInfo = cpExtInfo;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setGameEdition(String gameEdition) {
		this.gameEdition = gameEdition;
	}

	public void setQuota(boolean quota) {
		this.quota = quota;
	}

	public void setTopupMoney(int topupMoney) {
		this.topupMoney = topupMoney;
	}
}
