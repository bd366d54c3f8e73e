package com.jiubang.game2324;

import android.app.Activity;

import standin.StandInAccount;

/**
 * Stand-in for the 3G (game2324) SDK: init answers 1; login signs in the shared stand-in account
 * (1) or answers 0 when the player backs out; a recharge answers an empty text, unpaid, unless a
 * test made billing answer paid; the float bar records whether it shows.
 */
public class Game2324Manager {
	private static Game2324Manager instance;

	public int appId;
	public int cpId;
	public boolean floatbarShown;
	public boolean destroyed;
	public String shownOrderId;
	public int shownAmount;
	private String uid;

	public static synchronized Game2324Manager getInstance() {
		if (instance == null) {
			instance = new Game2324Manager();
		}
		return instance;
	}

	public void Init(Activity activity, int appId, int cpId, InitCallBack callBack) {
		this.appId = appId;
		this.cpId = cpId;
		destroyed = false;
		callBack.callback(1);
	}

	public void Login(Activity activity, LoginCallBack callBack) {
		if (uid == null && StandInAccount.issueToken() != null) {
			uid = StandInAccount.uid();
		}
		callBack.callback(uid != null ? 1 : 0, uid, uid != null ? StandInAccount.name() : null);
	}

	public void ClearUserInfo() {
		uid = null;
	}

	public void Recharge(Activity activity, int amount, RechargeCallBack callBack, String orderId) {
		recharge(amount, callBack, orderId);
	}

	public void Recharge(Activity activity, int amountInYuan, int type, String appKey, RechargeCallBack callBack,
			String orderId) {
		recharge(amountInYuan, callBack, orderId);
	}

	private void recharge(int amount, RechargeCallBack callBack, String orderId) {
		shownOrderId = orderId;
		shownAmount = amount;
		if (StandInAccount.paid()) {
			callBack.callback("recharge " + orderId + " paid");
		} else {
			System.out.println("[3g sdk] recharge " + amount + ", order " + orderId + ", closed unpaid");
			callBack.callback("");
		}
	}

	public void showFloatbar() {
		floatbarShown = true;
	}

	public void hideFloatbar() {
		floatbarShown = false;
	}

	public void destroy() {
		destroyed = true;
		floatbarShown = false;
	}
}
