package com.uucun.android.passport.openApi;

/** Stand-in for the UUCun passport's signed-in user. */
public class UserInfo {
	public final String uuptid;
	public final String nickName;

	UserInfo(String uuptid, String nickName) {
		this.uuptid = uuptid;
		this.nickName = nickName;
	}
}
