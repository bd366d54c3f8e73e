package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandInAccount;

/**
 * Stand-in for the QQ Connect SDK: login signs in the shared stand-in account and completes with
 * openid, access_token, pay_token, expires_in, pf and pfkey, or cancels when the player backs out.
 */
public class Tencent {
	public final String appId;
	public boolean loggedIn;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	/**
	 * Answers at once, unlike QQ Connect, which answers after its login screen.
	 */
	public int login(Activity activity, String scope, IUiListener listener) {
		String token = StandInAccount.issueToken();
		if (token == null) {
			listener.onCancel();
			return -1;
		}
		try {
			loggedIn = true;
			listener.onComplete(new JSONObject().put("openid", StandInAccount.uid()).put("access_token", token)
					.put("pay_token", token).put("expires_in", "7776000").put("pf", "desktop_m_qq-73213123-android")
					.put("pfkey", "pfkey-" + token));
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage()));
		}
		return 0;
	}

	public void logout(Context context) {
		loggedIn = false;
	}
}
