package com.bykernel.sdk;

/** Stand-in for the Keno SDK's listener. */
public interface KNCallbackListener {
	void callback(int code, String msg);
}
