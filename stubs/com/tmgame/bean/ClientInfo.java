package com.tmgame.bean;

/** Stand-in for the TianWan SDK's signed-in client: its login name and login key. */
public class ClientInfo {
	private final String loginName;
	private final String loginKey;

	public ClientInfo(String loginName, String loginKey) {
		this.loginName = loginName;
		this.loginKey = loginKey;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getLoginKey() {
		return loginKey;
	}
}
