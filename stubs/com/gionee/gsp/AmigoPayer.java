package com.gionee.gsp;

import android.app.Activity;
import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandInAccount;

/**
 * Stand-in for the Gionee Amigo payer: pay ends with state 6001 (cancelled, unpaid) unless a test
 * made billing answer paid (9000).
 */
public class AmigoPayer {
	public static String shownOrder;
	public static Bitmap shownLogo;

	public AmigoPayer(Activity activity) {
	}

	public void pay(String orderJson, MyPayCallback callback, Bitmap logo) throws GnException {
		try {
			shownOrder = new JSONObject(orderJson).getString("out_order_no");
		} catch (JSONException e) {
			throw new GnException("bad order: " + orderJson);
		}
		shownLogo = logo;
		if (StandInAccount.paid()) {
			callback.payEnd("9000");
		} else {
			System.out.println("[gionee pay] order " + shownOrder + ", closed unpaid");
			callback.payEnd("6001");
		}
	}

	public class MyPayCallback {
		public void payEnd(String stateCode) {
		}
	}
}
