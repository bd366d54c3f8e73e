package com.lenovo.lsf.gamesdk;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.SignedOrder;
import standin.StandInAccount;

/**
 * Stand-in for the Lenovo game SDK: auto login signs in the shared stand-in account and answers
 * a session token that the platform server stand-in verifies, or false when the player backs out;
 * payment answers 1003, cancelled and unpaid, unless a test made billing answer paid (1001, with
 * the order signed by the app key).
 */
public class LenovoGameApi {
	public static String appId;
	public static Map<String, Object> shownPayment;

	public interface IAuthResult {
		void onFinished(boolean success, String data);
	}

	public interface IPayResult {
		void onPayResult(int resultCode, String signValue, String resultInfo);
	}

	public static class GamePayRequest {
		final Map<String, Object> params = new LinkedHashMap<String, Object>();

		public void addParam(String key, Object value) {
			params.put(key, value);
		}

		public static boolean isLegalSign(String signValue, String key) {
			return SignedOrder.verify(signValue, key);
		}
	}

	public static void doInit(Activity activity, String id) {
		appId = id;
	}

	public static void doAutoLogin(Context context, IAuthResult result) {
		String token = StandInAccount.issueToken();
		result.onFinished(token != null, token);
	}

	public static void doPay(Activity activity, String appKey, GamePayRequest request, IPayResult result) {
		shownPayment = request.params;
		if (StandInAccount.paid()) {
			result.onPayResult(1001, SignedOrder.sign(request.params, appKey), "支付成功");
		} else {
			System.out.println("[lenovo sdk] pay view: " + request.params + ", closed unpaid");
			result.onPayResult(1003, null, "取消支付");
		}
	}
}
