package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import standin.StandInAccount;

/**
 * Stand-in for the Xiaomi game centre SDK: login signs in the shared stand-in account (0, with a
 * session token) or answers -12 when the player backs out; logout answers -104; payment answers
 * -18004, cancelled and unpaid, unless a test made billing answer paid (0). The entrance page
 * can always open.
 */
public class MiCommplatform {
	public static final int LOGIN_CANCEL = -12;
	public static final int LOGOUT_SUCCESS = -104;
	public static final int PAY_CANCEL = -18004;
	private static MiCommplatform instance;

	public static MiAppInfo appInfo;
	public MiBuyInfoOnline shownPurchase;
	public Bundle shownExtras;

	public static void Init(Context context, MiAppInfo info) {
		appInfo = info;
	}

	public static synchronized MiCommplatform getInstance() {
		if (instance == null) {
			instance = new MiCommplatform();
		}
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		String session = StandInAccount.issueToken();
		if (session == null) {
			listener.finishLoginProcess(LOGIN_CANCEL, null);
		} else {
			listener.finishLoginProcess(0, new MiAccountInfo(StandInAccount.uid(), StandInAccount.name(), session));
		}
	}

	public void miLogout(OnLoginProcessListener listener) {
		listener.finishLoginProcess(LOGOUT_SUCCESS, null);
	}

	public void miUniPayOnline(Activity activity, MiBuyInfoOnline purchase, Bundle extras,
			OnPayProcessListener listener) {
		shownPurchase = purchase;
		shownExtras = extras;
		if (StandInAccount.paid()) {
			listener.finishPayProcess(0);
		} else {
			System.out.println("[mi sdk] pay view: " + purchase.miBi + " Mi coins, order " + purchase.cpOrderId
					+ ", closed unpaid");
			listener.finishPayProcess(PAY_CANCEL);
		}
	}

	public boolean canOpenEntrancePage() {
		return true;
	}
}
