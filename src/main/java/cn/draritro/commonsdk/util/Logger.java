/*
 * Debug logging that writes to Logcat only while the static debugEnabled flag is true, and it
 * starts false. Both entry points format a value the same way, null as the text null, arrays
 * element by element through reflection, anything else by string concatenation; they differ only
 * in the tag.
 */
package cn.draritro.commonsdk.util;

import android.util.Log;

import java.lang.reflect.Array;

public class Logger {

	public static boolean debugEnabled = false;

	public static void log(Object o) {
		if (debugEnabled) {
			String message;

			if (o == null) {
				message = "null";
			} else {
				Class<?> objClass = o.getClass();
				if (objClass.isArray()) {
					StringBuilder sb = appendToStringBuilder(o, objClass);

					message = sb.toString();
				} else {
					message = o + "";
				}
			}

			Log.d("commonsdk", message);
		}
	}

	/**
	 * Works for primitive and object arrays alike because Array.get boxes primitives; for example
	 * int[]{1, 2} becomes "int[] [ 1, 2 ]". Nested arrays are not expanded and print with their
	 * default toString.
	 */
	private static StringBuilder appendToStringBuilder(Object o, Class<?> objClass) {
		StringBuilder sb = new StringBuilder(objClass.getSimpleName());
		sb.append(" [ ");

		for (int i = 0, len = Array.getLength(o); i < len; i++) {
			if (i != 0) {
				sb.append(", ");
			}
			sb.append(Array.get(o, i));
		}
		sb.append(" ]");
		return sb;
	}

	public static void logWithTag(Object o, String tag) {
		if (debugEnabled) {
			String message;

			if (o == null) {
				message = "null";
			} else {
				Class<?> objClass = o.getClass();
				if (objClass.isArray()) {
					StringBuilder sb = appendToStringBuilder(o, objClass);

					message = sb.toString();
				} else {
					message = o + "";
				}
			}

			Log.d(tag, message);
		}
	}
}
