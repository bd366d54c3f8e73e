package com.sjwyx.app.paysdk.util;

import android.content.Context;
import android.os.Bundle;

import com.sjwyx.app.paysdk.domain.OrderInfo;
import com.sjwyx.app.paysdk.event.CallbackListener;

import standin.StandInAccount;

/**
 * Stand-in for the SYZJ pay SDK: login signs in the shared stand-in account ("mid" and
 * "account") or fails when the player backs out; payment fails, unpaid, unless a test made
 * billing answer paid.
 */
public class PaySdk {
	private static PaySdk instance;

	public OrderInfo shownOrder;

	public static synchronized PaySdk getInstance(Context context) {
		if (instance == null) {
			instance = new PaySdk();
		}
		return instance;
	}

	/**
	 * Answers at once, unlike the SYZJ SDK, which answers after its login screen.
	 */
	public void login(CallbackListener listener) {
		Bundle result = new Bundle();
		if (StandInAccount.issueToken() == null) {
			result.putString("msg", "用户取消登录");
			listener.onFail(result);
			return;
		}
		result.putLong("mid", Long.parseLong(StandInAccount.uid()));
		result.putString("account", StandInAccount.name());
		listener.onSucc(result);
	}

	public void pay(OrderInfo orderInfo, CallbackListener listener) {
		shownOrder = orderInfo;
		Bundle result = new Bundle();
		if (StandInAccount.paid()) {
			listener.onSucc(result);
		} else {
			System.out.println("[syzj sdk] pay view: " + orderInfo.topupMoney + " yuan for " + orderInfo.roleId
					+ ", closed unpaid");
			result.putString("msg", "用户取消支付");
			listener.onFail(result);
		}
	}
}
