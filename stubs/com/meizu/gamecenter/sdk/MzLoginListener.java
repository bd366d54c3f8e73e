package com.meizu.gamecenter.sdk;

/** Stand-in for the Meizu game centre's login listener: 0 signed in, 2 cancelled. */
public interface MzLoginListener {
	void onLoginResult(int code, MzAccountInfo accountInfo, String message);
}
