package com.fanyue.fygamesdk;

/** Stand-in for the Fanyue SDK's pay result: 0 paid. */
public class PayCallbackInfo {
	public int statusCode;

	@Override
	public String toString() {
		return "statusCode=" + statusCode;
	}
}
