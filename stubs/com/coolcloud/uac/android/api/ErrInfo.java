package com.coolcloud.uac.android.api;

/** Stand-in for the Coolpad account SDK's error. */
public class ErrInfo {
	public final int error;
	public final String message;

	public ErrInfo(int error, String message) {
		this.error = error;
		this.message = message;
	}
}
