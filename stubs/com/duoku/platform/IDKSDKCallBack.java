package com.duoku.platform;

/** Stand-in for the Baidu Duoku SDK's callback: one JSON text. */
public abstract class IDKSDKCallBack {
	public abstract void onResponse(String result);
}
