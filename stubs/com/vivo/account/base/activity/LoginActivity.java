package com.vivo.account.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandInAccount;

/**
 * Stand-in for the vivo account login screen: it signs in the shared stand-in account and
 * returns RESULT_OK with "LoginResult" (name, openid, authtoken), or RESULT_CANCELED when the
 * player backs out.
 */
public class LoginActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String token = StandInAccount.issueToken();
		if (token == null) {
			setResult(RESULT_CANCELED);
		} else {
			try {
				setResult(RESULT_OK, new Intent().putExtra("LoginResult", new JSONObject()
						.put("name", StandInAccount.name()).put("openid", StandInAccount.uid())
						.put("authtoken", token).toString()));
			} catch (JSONException e) {
				setResult(RESULT_CANCELED);
			}
		}
		finish();
	}
}
