package com.guangsu.platform.model;

/** Stand-in for the GS platform's app settings. */
public class GSAppInfo {
	public String appId;

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
