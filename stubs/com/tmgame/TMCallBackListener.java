package com.tmgame;

/** Stand-in for the TianWan SDK's callback: 100 when the step succeeded. */
public interface TMCallBackListener {
	void callback(int statusCode, String msg);
}
