package com.jodo.paysdk.interfaces;

/** Stand-in for the Jodo pay SDK's payment listener: 0 when paid. */
public interface PayCallbackListener {
	void onPayFinished(int code, String msg);
}
