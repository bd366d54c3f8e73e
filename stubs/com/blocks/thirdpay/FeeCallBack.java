package com.blocks.thirdpay;

/** Stand-in for the UUCun pay SDK's callback. */
public interface FeeCallBack {
	void onStart();

	void onOrderSuccess();

	void onOrderError(int code, String msg);

	void onEnd();
}
