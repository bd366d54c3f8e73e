package com.xunlei.niux.mobilegame.sdk.vo;

/** Stand-in for the Xunlei game SDK's signed-in user. */
public class User {
	private final String uid;
	private final String name;

	public User(String uid, String name) {
		this.uid = uid;
		this.name = name;
	}

	public String getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}
}
