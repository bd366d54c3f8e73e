package com.zhidian.gamesdk.listener;

/** Stand-in for the ZhiDian SDK's login listener: the user id and the sign the server checks. */
public interface ILoginListener {
	void loginSuccess(String userId, String sign);

	void loginFail(String errorMsg);
}
