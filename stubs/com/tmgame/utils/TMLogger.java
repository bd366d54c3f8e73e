package com.tmgame.utils;

import android.util.Log;

/** Stand-in for the TianWan SDK's logger. */
public class TMLogger {
	public static void d(Class<?> type, String message) {
		Log.d(type.getSimpleName(), message);
	}
}
