package com.bykernel.sdk;

import android.app.Activity;

import standin.StandInAccount;

/**
 * Stand-in for the Keno SDK: login signs in the shared stand-in account (0) or answers 1 when
 * the player backs out; payment answers 2, cancelled and unpaid, unless a test made billing
 * answer paid (0); logout answers 0.
 */
public class KenoSDKAPI {
	private static KenoSDKAPI instance;

	public String appId;
	public String channel;
	public int orientation;
	public PaymentInfo shownPayment;
	private String userId;
	private String userName;

	public static synchronized KenoSDKAPI DefaultSDK() {
		if (instance == null) {
			instance = new KenoSDKAPI();
		}
		return instance;
	}

	public void initSDK(Activity activity, String appId, String channel, KNCallbackListener listener, int orientation) {
		this.appId = appId;
		this.channel = channel;
		this.orientation = orientation;
		listener.callback(0, "初始化成功");
	}

	public void login(Activity activity, KNCallbackListener listener) {
		if (StandInAccount.issueToken() == null) {
			userId = null;
			listener.callback(1, "取消登录");
			return;
		}
		userId = StandInAccount.uid();
		userName = StandInAccount.name();
		listener.callback(0, "登录成功");
	}

	public void loginout(KNCallbackListener listener) {
		userId = null;
		userName = null;
		listener.callback(0, "注销成功");
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void pay(Activity activity, PaymentInfo info, KNCallbackListener listener) {
		shownPayment = info;
		if (StandInAccount.paid()) {
			listener.callback(0, "支付成功");
		} else {
			System.out.println("[keno sdk] pay view: " + info.amount + " yuan, " + info.merchantName + ", closed unpaid");
			listener.callback(2, "取消支付");
		}
	}
}
