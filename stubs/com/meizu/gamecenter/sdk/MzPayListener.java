package com.meizu.gamecenter.sdk;

/** Stand-in for the Meizu game centre's pay listener: 0 paid, 2 cancelled. */
public interface MzPayListener {
	void onPayResult(int code, MzBuyInfo buyInfo, String message);
}
