package com.iapppay.mpay.ifmgr;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import standin.SignedOrder;
import standin.StandInAccount;

/**
 * Stand-in for the iapppay SDK: the login screen signs in the shared stand-in account (0, with a
 * token) or answers 2 when the player backs out; payment answers 1003, cancelled and unpaid,
 * unless a test made billing answer paid (1001, giving back the signed order).
 */
public class SDKApi {
	public static String appId;
	public static JSONObject shownOrder;

	public static void init(Activity activity, int orientation, String id) {
		appId = id;
	}

	public static void loginUI(Activity activity, IAccountExCallback callback, boolean autoLogin) {
		String token = StandInAccount.issueToken();
		if (token == null) {
			callback.onCallBack(2, "用户取消", 0);
		} else {
			callback.onCallBack(0, token, Long.parseLong(StandInAccount.uid()));
		}
	}

	public static void startPay(Context context, String signedOrder, IPayResultCallback callback) {
		shownOrder = SignedOrder.transdata(signedOrder);
		if (StandInAccount.paid()) {
			callback.onPayResult(1001, signedOrder, "支付成功");
		} else {
			System.out.println("[iapppay] pay view: " + shownOrder + ", closed unpaid");
			callback.onPayResult(1003, null, "取消支付");
		}
	}
}
