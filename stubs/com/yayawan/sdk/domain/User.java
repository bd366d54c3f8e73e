package com.yayawan.sdk.domain;

/** Stand-in for the Yayawan SDK's user. */
public class User {
	public String uid;
	public String userName;

	@Override
	public String toString() {
		return "uid=" + uid + ", userName=" + userName;
	}
}
