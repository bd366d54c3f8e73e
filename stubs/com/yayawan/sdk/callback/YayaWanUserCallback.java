package com.yayawan.sdk.callback;

import com.yayawan.sdk.domain.User;

/** Stand-in for the Yayawan SDK's account callback. */
public interface YayaWanUserCallback {
	void onSuccess(User user, int times);

	void onCancel();

	void onError(int errorCode);

	void onLogout();
}
