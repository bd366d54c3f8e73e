package com.jiubang.game2324;

/** Stand-in for the 3G (game2324) SDK's login callback: 1 with the user's id and name. */
public interface LoginCallBack {
	void callback(int resultCode, String uid, String userName);
}
