package com.yw.platform.base.model;

import android.content.Context;

/** Stand-in for the Yaowan platform's app settings. */
public class YWAppInfo {
	public String appId;
	public String appKey;
	public Context ctx;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}
}
