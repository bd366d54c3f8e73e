package net.umipay.android.interfaces;

import net.umipay.android.GameUserInfo;

/** Stand-in for the Youmi pay SDK's account listener. */
public interface AccountCallbackListener {
	void onLogin(int code, GameUserInfo userInfo);

	void onLogout(int code);
}
