package com.anfeng.pay;

/** Stand-in for the Anfan SDK's app settings. */
public class AnFanUserInfo {
	private static AnFanUserInfo instance;

	public String privateKey;

	public static synchronized AnFanUserInfo getInstance() {
		if (instance == null) {
			instance = new AnFanUserInfo();
		}
		return instance;
	}

	public void setPrivateKey(String privateKey) {
		this.privateKey = privateKey;
	}
}
