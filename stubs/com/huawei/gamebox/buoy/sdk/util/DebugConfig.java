package com.huawei.gamebox.buoy.sdk.util;

import android.util.Log;

/** Stand-in for the Huawei float buoy's debug log. */
public class DebugConfig {
	private static boolean log;

	public static void setLog(boolean enabled) {
		log = enabled;
	}

	public static void d(String tag, String message) {
		if (log) {
			Log.d(tag, message);
		}
	}
}
