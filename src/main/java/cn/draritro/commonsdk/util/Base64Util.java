/*
 * Wraps android.util.Base64: decoding uses DEFAULT flags, and encoding uses NO_WRAP, so the output
 * has no line breaks.
 */
package cn.draritro.commonsdk.util;

import android.util.Base64;

public class Base64Util {

	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
