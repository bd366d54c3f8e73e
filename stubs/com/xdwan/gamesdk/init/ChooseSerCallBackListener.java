package com.xdwan.gamesdk.init;

/** Stand-in for the XDwan (Youle) SDK's server-info callback. */
public interface ChooseSerCallBackListener {
	void callback(int code);
}
