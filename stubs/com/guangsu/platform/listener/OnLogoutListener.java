package com.guangsu.platform.listener;

/** Stand-in for the GS platform's logout listener: 1 when logged out. */
public interface OnLogoutListener {
	void logoutCallback(int statusCode);
}
