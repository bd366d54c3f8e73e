package com.xdwan.gamesdk.init;

/** Stand-in for the XDwan (Youle) SDK's init callback: 1 when init succeeded. */
public interface InitCallBackListener {
	void callback(int code, String msg);
}
