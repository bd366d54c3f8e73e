package com.gionee.gsp;

/** Stand-in for the Gionee SDK's exception. */
public class GnException extends Exception {
	public GnException(String message) {
		super(message);
	}
}
