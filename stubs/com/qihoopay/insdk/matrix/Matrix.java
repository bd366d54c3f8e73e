package com.qihoopay.insdk.matrix;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import standin.StandInAccount;

/**
 * Stand-in for the 360 SDK's screens, chosen by the intent's "function_code": login (1) and
 * account switch (14) sign in the shared stand-in account and answer an auth code that the
 * platform server stand-in exchanges for a token, or errno -1 when the player backs out; pay (2)
 * answers error_code -1, unpaid, unless a test made billing answer paid; the quit dialog (9)
 * answers which 0, the player quits; the anti-addiction query (11) answers an adult (status 2);
 * init settings (20) and real-name (10) answer errno 0. Every screen opened is recorded.
 */
public class Matrix {
	public static final List<Integer> opened = new ArrayList<Integer>();
	public static boolean initialized;

	public static void init(Activity activity, boolean landscape, IDispatcherCallback callback) {
		initialized = true;
	}

	public static void execute(Activity activity, Intent intent, IDispatcherCallback callback) {
		invokeActivity(activity, intent, callback);
	}

	/**
	 * Answers before returning and never starts the intent, unlike the 360 SDK, which answers once
	 * its screen closes.
	 */
	public static void invokeActivity(Activity activity, Intent intent, IDispatcherCallback callback) {
		int function = intent.getIntExtra("function_code", 0);
		opened.add(function);
		switch (function) {
		case 1:
		case 14:
			String code = StandInAccount.issueToken();
			callback.onFinished(code == null ? "{\"errno\":-1,\"errmsg\":\"用户取消\"}"
					: "{\"errno\":0,\"data\":{\"code\":\"" + code + "\"}}");
			break;
		case 2:
			if (StandInAccount.paid()) {
				callback.onFinished("{\"error_code\":0,\"error_msg\":\"支付成功\"}");
			} else {
				System.out.println("[360 sdk] pay view: " + intent.getStringExtra("amount") + " fen, order "
						+ intent.getStringExtra("app_order_id") + ", closed unpaid");
				callback.onFinished("{\"error_code\":-1,\"error_msg\":\"用户取消支付\"}");
			}
			break;
		case 9:
			callback.onFinished("{\"which\":0,\"label\":\"退出游戏\"}");
			break;
		case 11:
			callback.onFinished("{\"error_code\":0,\"content\":{\"ret\":[{\"qid\":\""
					+ intent.getStringExtra("qihoo_user_id") + "\",\"status\":2}]}}");
			break;
		default:
			callback.onFinished("{\"errno\":0}");
		}
	}

	public static void destroy(Activity activity) {
		initialized = false;
	}
}
