package com.anzhi.usercenter.sdk.item;

/** Stand-in for the Anzhi user centre's app settings. */
public class CPInfo {
	public String appKey;
	public String secret;
	public String channel;
	public String gameName;

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
}
