package com.uucun.android.passport.openApi;

import android.app.Activity;
import android.content.Context;

import standin.StandInAccount;

/**
 * Stand-in for the UUCun passport: the passport screen signs in the shared stand-in account
 * (false, with nobody signed in, when the player backs out); logout signs out.
 */
public class SdkOpenApi {
	public static boolean started;
	private static UserInfo user;

	public static void sdkStart() {
		started = true;
	}

	public static void openPassportSdk(Activity activity, SdkCallback callback) {
		user = StandInAccount.issueToken() == null ? null : new UserInfo(StandInAccount.uid(), StandInAccount.name());
		callback.onResult(user != null);
	}

	public static boolean isLogined() {
		return user != null;
	}

	public static UserInfo getUserInfo() {
		return user;
	}

	public static void logoutPassport(Context context, SdkCallback callback) {
		user = null;
		callback.onResult(true);
	}
}
