package com.guangsu.platform.model;

/** Stand-in for the GS platform's signed-in user. */
public class GSUserInfo {
	private final String uid;
	private final String username;

	public GSUserInfo(String uid, String username) {
		this.uid = uid;
		this.username = username;
	}

	public String getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}
}
