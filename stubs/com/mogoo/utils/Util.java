package com.mogoo.utils;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.Toast;

/** Stand-in for the Mogoo SDK's helpers: its saved login values and its alert. */
public class Util {

	public static String getValueFromSharedPreferencesSave(String key, Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
	}

	public static void alert(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
