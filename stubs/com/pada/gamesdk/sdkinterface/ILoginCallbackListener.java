package com.pada.gamesdk.sdkinterface;

/** Stand-in for the Pada SDK's login listener. */
public interface ILoginCallbackListener {
	void onPadaLoginSuccess();

	void onPadaLoginFail(int errorCode);
}
