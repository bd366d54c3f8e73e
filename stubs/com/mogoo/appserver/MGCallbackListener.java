package com.mogoo.appserver;

/** Stand-in for the Mogoo SDK's init listener: 200 when init succeeded. */
public interface MGCallbackListener {
	void callback(int code, String msg);
}
