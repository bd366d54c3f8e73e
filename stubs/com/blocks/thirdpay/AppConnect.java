package com.blocks.thirdpay;

import android.content.Context;

import standin.StandInAccount;

/**
 * Stand-in for the UUCun pay SDK: a payment starts, ends in an order error (cancelled, unpaid)
 * unless a test made billing answer paid, and ends.
 */
public class AppConnect {
	private static AppConnect instance;

	public String shownOrderId;
	public String shownAmount;
	public String shownUserId;

	public static synchronized AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void pay(String orderId, String channelId, String appId, String amount, String notifyUrl, String extra,
			int rate, String productName, String gameName, int count, String payType, String time, String remark,
			FeeCallBack callBack, String passId, String userId) {
		shownOrderId = orderId;
		shownAmount = amount;
		shownUserId = userId;
		callBack.onStart();
		if (StandInAccount.paid()) {
			callBack.onOrderSuccess();
		} else {
			System.out.println("[uucun pay] " + amount + " fen, order " + orderId + ", closed unpaid");
			callBack.onOrderError(-1, "用户取消");
		}
		callBack.onEnd();
	}
}
