package com.meizu.gamecenter.sdk;

/** Stand-in for the Meizu game centre's signed-in account. */
public class MzAccountInfo {
	private final String uid;
	private final String name;
	private final String session;

	public MzAccountInfo(String uid, String name, String session) {
		this.uid = uid;
		this.name = name;
		this.session = session;
	}

	public String getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public String getSession() {
		return session;
	}
}
