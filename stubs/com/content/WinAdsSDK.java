package com.content;

import android.app.Activity;

/** Stand-in for the DDLE SDK's entry, which creates the SDK. */
public class WinAdsSDK {
	private static DevSDK instance;

	public static synchronized void init(Activity activity) {
		instance = new DevSDK();
	}

	public static DevSDK getInstance() {
		return instance;
	}
}
