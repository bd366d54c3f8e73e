package com.yayawan.sdk.callback;

/** Stand-in for the Yayawan SDK's start animation callback. */
public interface YayawanStartAnimationCallback {
	void onSuccess();

	void onCancel();

	void onError();
}
