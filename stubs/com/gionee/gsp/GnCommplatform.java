package com.gionee.gsp;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import com.gionee.gsp.service.account.sdk.listener.IGnUiListener;

import standin.StandInAccount;

/**
 * Stand-in for the Gionee (Amigo) account SDK: login signs in the shared stand-in account and
 * answers pid, na and a token (as, tn), or onCancel when the player backs out.
 */
public class GnCommplatform {
	private static GnCommplatform instance;

	public String appKey;
	public GnEFloatingBoxPositionModel floatingBoxPosition;

	public static synchronized GnCommplatform getInstance(Context context) {
		if (instance == null) {
			instance = new GnCommplatform();
		}
		return instance;
	}

	public void init(Context context, GnEType type, String appKey) {
		this.appKey = appKey;
	}

	public void setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel position) {
		floatingBoxPosition = position;
	}

	public void loginAccount(Activity activity, int requestCode, boolean autoLogin, IGnUiListener listener) {
		String token = StandInAccount.issueToken();
		if (token == null) {
			listener.onCancel();
			return;
		}
		try {
			listener.onComplete(new JSONObject().put("pid", StandInAccount.uid()).put("na", StandInAccount.name())
					.put("as", token).put("tn", token));
		} catch (JSONException e) {
			listener.onError(e);
		}
	}
}
