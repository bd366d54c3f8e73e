package com.anfeng.pay;

/** Stand-in for the Anfan SDK's login listener registry. */
public class AnFanLogin {
	static OnLoginSuc loginListener;

	public interface OnLoginSuc {
		void onLoginSuc(String uid, String userName, String loginInfo);
	}

	public static void setOnLoginSuc(OnLoginSuc listener) {
		loginListener = listener;
	}
}
