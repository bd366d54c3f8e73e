package com.jodo.paysdk.interfaces;

/** Stand-in for the Jodo pay SDK's login listener: 0 with the user id and a session token. */
public interface LoginCallbackListener {
	void onLoginFinished(int code, String uid, String token);
}
