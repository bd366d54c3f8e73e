package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Xiaomi SDK's pay listener. */
public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
