package com.xunlei.niux.mobilegame.sdk.listener;

import com.xunlei.niux.mobilegame.sdk.vo.User;

/** Stand-in for the Xunlei game SDK's listener: one class for every result, each doing nothing. */
public class NiuxMobileGameListener {
	public void onSDKInitialized(int resultCode) {
	}

	public void onLoginFinish(int resultCode, User user) {
	}

	public void onLogout() {
	}

	public void onAcitvityFinish() {
	}

	public void onChargeStart(int businessCode, String thirdTradeNo, String info) {
	}

	public void onChargeFinish(int resultCode, String thirdTradeNo, String info) {
	}
}
