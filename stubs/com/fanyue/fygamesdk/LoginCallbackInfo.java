package com.fanyue.fygamesdk;

/** Stand-in for the Fanyue SDK's login result: 0 signed in, -1 failed, -2 closed by the player. */
public class LoginCallbackInfo {
	public int resultCode;
	public String userId;
	public String fyid;

	@Override
	public String toString() {
		return "resultCode=" + resultCode + ", userId=" + userId + ", fyid=" + fyid;
	}
}
