package com.anfeng.pay;

import android.app.Activity;

import standin.StandInAccount;

/**
 * Stand-in for the Anfan SDK's screens: login tells the login listener only when the shared
 * stand-in account signs in; payment tells the pay listener only when a test made billing answer
 * paid, so an unpaid one tells nothing. The float window records whether it shows.
 */
public class AnFanPayMainFx {
	public static boolean windowShown;
	public static boolean quit;
	public static String shownOrderId;
	public static String shownMoney;

	public static void anfanLogin(Activity activity) {
		quit = false;
		String token = StandInAccount.issueToken();
		if (token != null) {
			AnFanLogin.loginListener.onLoginSuc(StandInAccount.uid(), StandInAccount.name(), token);
		}
	}

	public static void anfanQuit(Activity activity) {
		quit = true;
	}

	public static void startWindow(Activity activity) {
		windowShown = true;
	}

	public static void stopWindow(Activity activity) {
		windowShown = false;
	}

	public static void toAnFanPay(Activity activity, String money, String notifyUrl, String orderId, String productName,
			String details) {
		shownOrderId = orderId;
		shownMoney = money;
		if (StandInAccount.paid()) {
			AnFanPayService.payListener.paySuc(orderId);
		} else {
			System.out.println("[anfan sdk] pay view: " + money + " yuan, order " + orderId + ", closed unpaid");
		}
	}
}
