package com.downjoy;

import android.os.Bundle;

/** Stand-in for the Downjoy SDK's listener: one class for every result, each doing nothing. */
public class CallbackListener {
	public void onLoginSuccess(Bundle result) {
	}

	public void onLoginError(DownjoyError error) {
	}

	public void onLogoutSuccess() {
	}

	public void onLogoutError(DownjoyError error) {
	}

	public void onPaymentSuccess(String orderNo) {
	}

	public void onPaymentError(DownjoyError error, String orderNo) {
	}

	public void onInfoSuccess(Bundle result) {
	}

	public void onInfoError(DownjoyError error) {
	}

	public void onMemberCenterBack() {
	}

	public void onMemberCenterError(DownjoyError error) {
	}

	public void onSwitchAccountAndRestart() {
	}

	public void onError(Error error) {
	}
}
