package com.jolo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jolo.account.Jolo;
import com.jolo.jolopay.JoloPay;

import standin.StandInAccount;

/**
 * Stand-in for the Jolo (HTC) SDK: logging off shows the account screen, which signs in the
 * shared stand-in account (RESULT_OK with user_id, user_name, user_session) or is cancelled when
 * the player backs out; a payment is cancelled (unpaid) unless a test made billing answer paid.
 */
public class JoloSDK {
	public static String gameCode;
	public static String shownOrder;
	public static String shownSign;
	public static boolean released;
	private static Jolo.onAccountResult accountListener;
	private static JoloPay.onPayResult payListener;

	public static void initJoloSDK(Context context, String code) {
		gameCode = code;
		released = false;
	}

	public static void initCallBack(Jolo.onAccountResult account, JoloPay.onPayResult pay) {
		accountListener = account;
		payListener = pay;
	}

	public static void logoff(Activity activity) {
		String session = StandInAccount.issueToken();
		if (session == null) {
			accountListener.onAccount(Activity.RESULT_CANCELED, null);
			return;
		}
		accountListener.onAccount(Activity.RESULT_OK, new Intent().putExtra("user_id", StandInAccount.uid())
				.putExtra("user_name", StandInAccount.name()).putExtra("user_session", session)
				.putExtra("game_signature", "").putExtra("signature_string", ""));
	}

	public static void startPay(Activity activity, String order, String sign) {
		shownOrder = order;
		shownSign = sign;
		if (StandInAccount.paid()) {
			payListener.onPay(Activity.RESULT_OK, new Intent().putExtra("pay_resp_order", order).putExtra("pay_resp_sign", ""));
		} else {
			System.out.println("[jolo sdk] pay view: " + order + ", closed unpaid");
			payListener.onPay(Activity.RESULT_CANCELED, null);
		}
	}

	public static void releaseJoloSDK() {
		released = true;
	}
}
