package com.duoku.platform;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandInAccount;

/**
 * Stand-in for the Baidu Duoku SDK, its screens chosen by the intent's "function_code": login
 * (1001) signs in the shared stand-in account (state 1021, with a session token) or answers 1106
 * when the player closes it; the pay centre (2001) answers -1, unpaid, unless a test made billing
 * answer paid (0). {@link #playerLogsOut()} is the player logging out in the suspend window,
 * which answers 2005 to its callback.
 */
public class DkPlatform {
	public static DkPlatformSettings settings;
	public static Intent shownPayment;
	private static IDKSDKCallBack suspendCallback;
	private static String session;

	public static void init(Context context, DkPlatformSettings platformSettings) {
		settings = platformSettings;
	}

	public static void setDKSuspendWindowCallBack(IDKSDKCallBack callBack) {
		suspendCallback = callBack;
	}

	public static void invokeActivity(Context context, Intent intent, IDKSDKCallBack callBack) {
		JSONObject result = new JSONObject();
		try {
			if (intent.getIntExtra("function_code", 0) == 2001) {
				shownPayment = intent;
				boolean paid = StandInAccount.paid();
				if (!paid) {
					System.out.println("[duoku sdk] pay centre: " + intent.getStringExtra("cp_amount") + " yuan, order "
							+ intent.getStringExtra("cp_order_id") + ", closed unpaid");
				}
				result.put("state_code", paid ? 0 : -1).put("message", paid ? "支付成功" : "支付取消")
						.put("cp_order_id", intent.getStringExtra("cp_order_id"));
			} else {
				session = StandInAccount.issueToken();
				if (session == null) {
					result.put("state_code", 1106).put("message", "用户关闭登录");
				} else {
					result.put("state_code", 1021).put("user_name", StandInAccount.name())
							.put("user_id", StandInAccount.uid()).put("user_sessionid", session);
				}
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		callBack.onResponse(result.toString());
	}

	public static void doDKUserLogout() {
		session = null;
	}

	/** The player logs out in the suspend window. */
	public static void playerLogsOut() {
		session = null;
		if (suspendCallback != null) {
			suspendCallback.onResponse("{\"state_code\":2005}");
		}
	}

	public static void destroy(Context context) {
		settings = null;
	}
}
