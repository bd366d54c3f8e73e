package com.xdwan.gamesdk.init;

/** Stand-in for the XDwan (Youle) SDK's payment check callback: 1 when the payment is confirmed. */
public interface CheckPayCallBackListener {
	void callback(int code);
}
