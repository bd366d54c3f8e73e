package com.unipay.account;

/** Stand-in for the China Unicom account SDK's signed-in user. */
public class UserInfo {
	private final String userId;
	private final String nickname;

	UserInfo(String userId, String nickname) {
		this.userId = userId;
		this.nickname = nickname;
	}

	public String getUserId() {
		return userId;
	}

	public String getNickname() {
		return nickname;
	}
}
