package com.uucun.android.passport.openApi;

/** Stand-in for the UUCun passport's callback. */
public abstract class SdkCallback {
	public abstract void onResult(boolean success);
}
