package com.loft.thirdsdk.action;

import android.content.Context;

/** Stand-in for the UUCun pay SDK's setup. */
public class UUCUNAction {
	public static String appKey;
	public static String channelId;

	public static void initAction(Context context, String key, String channel) {
		appKey = key;
		channelId = channel;
	}
}
