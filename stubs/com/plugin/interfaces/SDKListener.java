package com.plugin.interfaces;

/** Stand-in for the DDLE SDK's listener: one result object. */
public interface SDKListener {
	void onFinish(Object result);
}
