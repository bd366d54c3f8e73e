package net.umipay.android;

/** Stand-in for the Youmi pay SDK's app settings. */
public class GameParamInfo {
	public String appId;
	public String appSecret;
	public boolean testMode;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public void setTestMode(boolean testMode) {
		this.testMode = testMode;
	}
}
