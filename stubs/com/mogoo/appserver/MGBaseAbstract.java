package com.mogoo.appserver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.mogoo.common.PaymentTO;
import com.mogoo.error.MogooError;
import com.mogoo.listener.DialogListener;
import com.mogoo.listener.PaymentListener;

import standin.StandInAccount;

/**
 * Stand-in for the Mogoo SDK: init answers 200; login signs in the shared stand-in account,
 * saves its values ("mg_prefix_mid", "mg_prefix_username", "mg_prefix_gameid") and completes,
 * or cancels when the player backs out; payment fails with a Mogoo error, unpaid, unless a test
 * made billing answer paid.
 */
public abstract class MGBaseAbstract {
	private static MGBaseAbstract instance;

	public String appId;
	public String appKey;
	public boolean destroyed;
	public PaymentTO shownPayment;
	public String sentCpSid;

	public static synchronized MGBaseAbstract getInstance(Class<? extends MGBaseAbstract> type, Context context,
			String appId, String appKey) {
		if (instance == null) {
			try {
				instance = type.newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		instance.appId = appId;
		instance.appKey = appKey;
		return instance;
	}

	public void mgInit(Activity activity, boolean landscape, MGCallbackListener listener) {
		destroyed = false;
		listener.callback(200, "初始化成功");
	}

	public void mgLogin(Activity activity, DialogListener listener) {
		if (StandInAccount.issueToken() == null) {
			listener.onCannel();
			return;
		}
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putString("mg_prefix_mid", StandInAccount.uid())
				.putString("mg_prefix_username", StandInAccount.name())
				.putString("mg_prefix_gameid", appId).commit();
		Bundle values = new Bundle();
		values.putString("mg_prefix_mid", StandInAccount.uid());
		listener.onComplete(values);
	}

	public void mgSendCpSid(Activity activity, String uid, String sid) {
		sentCpSid = sid;
	}

	public void mgPayment(Activity activity, PaymentTO payment, PaymentListener listener) {
		shownPayment = payment;
		if (StandInAccount.paid()) {
			listener.onComplete(new Bundle());
		} else {
			System.out.println("[mogoo sdk] pay view: " + payment.paymoney + " yuan for " + payment.usn
					+ ", closed unpaid");
			listener.onMogooError(new MogooError("支付取消"));
		}
	}

	public void mgDestroy(Context context) {
		destroyed = true;
	}
}
