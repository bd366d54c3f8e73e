package com.iapppay.mpay.ifmgr;

/** Stand-in for iapppay's account callback: 0 signed in, with the token and uid. */
public interface IAccountExCallback {
	void onCallBack(int resultCode, String resultMsg, long uid);
}
