package com.nd.commplatform.entry;

import android.content.Context;

/** Stand-in for the 91 platform SDK's app settings. */
public class NdAppInfo {
	public int appId;
	public String appKey;
	public Context ctx;
	public int versionCheckStatus;

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}

	public void setNdVersionCheckStatus(int status) {
		this.versionCheckStatus = status;
	}
}
