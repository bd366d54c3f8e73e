package com.baina.sdk;

import android.app.Activity;
import android.content.Context;

import com.baina.sdk.entity.BNSDKOrderResult;

import standin.StandInAccount;

/**
 * Stand-in for the BaiNa SDK: login signs in the shared stand-in account (its numeric id as the
 * code, with a session) or is cancelled when the player backs out; an order is cancelled (unpaid)
 * unless a test made billing answer paid (100).
 */
public class BNSDK {
	private static BNSDK instance;

	public int orientation;
	public String shownOrderId;
	public int shownAmount;
	public String shownCommodity;

	public static synchronized BNSDK getInstance() {
		if (instance == null) {
			instance = new BNSDK();
		}
		return instance;
	}

	public void init(Context context) {
	}

	public void setOrientation(int screenOrientation) {
		orientation = screenOrientation;
	}

	public void login(Activity activity, OnBNSDKListener listener) {
		String session = StandInAccount.issueToken();
		if (session == null) {
			listener.OnLoginCancel();
		} else {
			listener.OnLoginFinish(Integer.parseInt(StandInAccount.uid()), session, StandInAccount.name());
		}
	}

	public long order(Activity activity, String orderId, String commodity, int amount, String ext, String notifyUrl,
			OnBNSDKListener listener) {
		shownOrderId = orderId;
		shownAmount = amount;
		shownCommodity = commodity;
		listener.OnOrderApply(orderId);
		if (StandInAccount.paid()) {
			listener.OnOrderFinish(100, new BNSDKOrderResult(orderId, "stand-in", amount, "支付成功"));
		} else {
			System.out.println("[baina sdk] order " + orderId + ": " + commodity + ", closed unpaid");
			listener.OnOrderCancel(orderId);
		}
		return 0;
	}
}
