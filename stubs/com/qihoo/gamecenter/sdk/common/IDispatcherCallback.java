package com.qihoo.gamecenter.sdk.common;

/** Stand-in for the 360 SDK's result callback: one JSON text. */
public interface IDispatcherCallback {
	void onFinished(String data);
}
