package com.bbkmobile.iqoo.payment;

import android.app.Activity;
import android.os.Bundle;

import standin.StandInAccount;

/**
 * Stand-in for the vivo payment screen: it records the payment and returns RESULT_CANCELED,
 * unpaid, unless a test made billing answer paid (RESULT_OK).
 */
public class PaymentActivity extends Activity {
	public static Bundle shownPayment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shownPayment = getIntent().getBundleExtra("payment_params");
		if (StandInAccount.paid()) {
			setResult(RESULT_OK);
		} else {
			System.out.println("[vivo pay] " + shownPayment.getDouble("price") + " yuan, order "
					+ shownPayment.getString("transNo") + ", closed unpaid");
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
