package com.xdwan.gamesdk.init;

/** Stand-in for the XDwan (Youle) SDK's login callback: 1 with the login text, 2 unfinished. */
public interface LoginCallBackListener {
	void callback(int code, String result);
}
