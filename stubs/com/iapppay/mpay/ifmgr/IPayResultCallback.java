package com.iapppay.mpay.ifmgr;

/** Stand-in for iapppay's pay result callback: 1001 paid, 1003 cancelled. */
public interface IPayResultCallback {
	void onPayResult(int resultCode, String signValue, String resultInfo);
}
