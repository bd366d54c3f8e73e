package com.tmgame.bean;

/** Stand-in for the TianWan SDK's game parameters. */
public class GameParamInfo {
	public String appId;
	public String cpId;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setCpId(String cpId) {
		this.cpId = cpId;
	}
}
