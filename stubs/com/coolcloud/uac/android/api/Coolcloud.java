package com.coolcloud.uac.android.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.coolcloud.uac.android.api.auth.OAuth2;

import standin.StandInAccount;

/**
 * Stand-in for the Coolpad account SDK: the auth code is a token for the shared stand-in account,
 * which the platform server stand-in exchanges for the openid; the player backing out cancels.
 */
public class Coolcloud {
	public final String appId;
	public final String appKey;

	private Coolcloud(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public static Coolcloud createInstance(Context context, String appId, String appKey) {
		return new Coolcloud(appId, appKey);
	}

	public void getAuthCode(Activity activity, String scope, Bundle extras, OAuth2.OnAuthListener listener) {
		String code = StandInAccount.issueToken();
		if (code == null) {
			listener.onCancel();
		} else {
			listener.onDone(code);
		}
	}
}
