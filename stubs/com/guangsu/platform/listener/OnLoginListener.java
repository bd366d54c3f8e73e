package com.guangsu.platform.listener;

import com.guangsu.platform.model.GSUserInfo;

/** Stand-in for the GS platform's login listener: 1 signed in, 0 failed, 2 cancelled. */
public interface OnLoginListener {
	void loginCallback(int code, GSUserInfo userInfo);
}
