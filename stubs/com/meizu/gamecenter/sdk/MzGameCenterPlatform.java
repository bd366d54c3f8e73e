package com.meizu.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import standin.StandInAccount;

/**
 * Stand-in for the Meizu game centre: login signs in the shared stand-in account (0, with a
 * session the platform server stand-in verifies) or answers 2 when the player backs out; online
 * payment answers 2, cancelled and unpaid, unless a test made billing answer paid (0).
 */
public class MzGameCenterPlatform {
	public static String appId;
	public static String appKey;
	public static MzBuyInfo shownOrder;

	public static void init(Context context, String id, String key) {
		appId = id;
		appKey = key;
	}

	public static void login(Activity activity, MzLoginListener listener) {
		String session = StandInAccount.issueToken();
		if (session == null) {
			listener.onLoginResult(2, null, "用户取消登录");
		} else {
			listener.onLoginResult(0, new MzAccountInfo(StandInAccount.uid(), StandInAccount.name(), session), "");
		}
	}

	public static void logout(Context context) {
	}

	public static void payOnline(Activity activity, MzBuyInfo buyInfo, MzPayListener listener) {
		shownOrder = buyInfo;
		if (StandInAccount.paid()) {
			listener.onPayResult(0, buyInfo, "");
		} else {
			System.out.println("[meizu sdk] pay view: " + buyInfo.orderAmount + " yuan, order " + buyInfo.getOrderId()
					+ ", closed unpaid");
			listener.onPayResult(2, buyInfo, "用户取消支付");
		}
	}
}
