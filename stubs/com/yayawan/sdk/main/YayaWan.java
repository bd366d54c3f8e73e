package com.yayawan.sdk.main;

import android.app.Activity;

import com.yayawan.sdk.callback.YayaWanPaymentCallback;
import com.yayawan.sdk.callback.YayaWanUpdateCallback;
import com.yayawan.sdk.callback.YayaWanUserCallback;
import com.yayawan.sdk.callback.YayawanStartAnimationCallback;
import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.domain.User;

import standin.StandInAccount;

/**
 * Stand-in for the Yayawan SDK: login signs in the shared stand-in account or cancels when the
 * player backs out; payment is cancelled (unpaid) unless a test made billing answer paid; the
 * update check finds none; the start animation plays; the float view (init/stop) and account
 * manager record that they showed. {@link #playerLogsOut()} is the player logging out in the
 * account manager.
 */
public class YayaWan {
	public static boolean floatViewShown;
	public static boolean accountManagerShown;
	public static Order shownOrder;
	private static YayaWanUserCallback userCallback;

	public static void init(Activity activity) {
		floatViewShown = true;
	}

	public static void stop(Activity activity) {
		floatViewShown = false;
	}

	public static void animation(Activity activity, YayawanStartAnimationCallback callback) {
		callback.onSuccess();
	}

	public static void login(Activity activity, YayaWanUserCallback callback) {
		userCallback = callback;
		if (StandInAccount.issueToken() == null) {
			callback.onCancel();
			return;
		}
		User user = new User();
		user.uid = StandInAccount.uid();
		user.userName = StandInAccount.name();
		callback.onSuccess(user, 1);
	}

	public static void update(Activity activity, YayaWanUpdateCallback callback) {
		callback.onCancel();
	}

	public static void accountManager(Activity activity) {
		accountManagerShown = true;
	}

	/** The player logs out in the account manager. */
	public static void playerLogsOut() {
		if (userCallback != null) {
			userCallback.onLogout();
		}
	}

	public static void payment(Activity activity, Order order, YayaWanPaymentCallback callback) {
		shownOrder = order;
		if (StandInAccount.paid()) {
			callback.onSuccess(new User(), order, 1);
		} else {
			System.out.println("[yayawan sdk] pay view: " + order.money + " fen, order " + order.orderId
					+ ", closed unpaid");
			callback.onCancel();
		}
	}
}
