package com.jodo.paysdk;

import android.app.Activity;
import android.content.Context;

import com.jodo.paysdk.interfaces.InitCallbackListener;
import com.jodo.paysdk.interfaces.LoginCallbackListener;
import com.jodo.paysdk.interfaces.PayCallbackListener;
import com.jodo.paysdk.interfaces.RoleCallbackListener;
import com.jodo.paysdk.model.JodoPayInfo;

import standin.StandInAccount;

/**
 * Stand-in for the Jodo pay SDK: init answers 0; the login and change-account views sign in the
 * shared stand-in account (0 with its id and a session token the platform server stand-in
 * verifies) or answer -1 when the player backs out; payment answers -1, unpaid, unless a test
 * made billing answer paid (0); a loaded role is taken (0).
 */
public class JodoPlaySDKManager {
	public static JodoPayInfo shownPayment;
	public static String loadedRole;
	private static String uid;

	public static void initSDK(Activity activity, InitCallbackListener listener) {
		listener.onSdkInitFinished(0, "初始化成功");
	}

	public static boolean isLogin(Context context) {
		return uid != null;
	}

	public static void showLoginView(Activity activity, LoginCallbackListener listener) {
		String token = StandInAccount.issueToken();
		uid = token == null ? null : StandInAccount.uid();
		listener.onLoginFinished(token == null ? -1 : 0, uid, token);
	}

	public static void showChangeAccountView(Activity activity, LoginCallbackListener listener) {
		showLoginView(activity, listener);
	}

	public static void showPayView(Activity activity, JodoPayInfo info, PayCallbackListener listener) {
		shownPayment = info;
		if (StandInAccount.paid()) {
			listener.onPayFinished(0, "支付成功");
		} else {
			System.out.println("[jodo sdk] pay view: " + info.price + " yuan, order " + info.cporderid + ", closed unpaid");
			listener.onPayFinished(-1, "用户取消支付");
		}
	}

	public static void onRoleLoaded(Activity activity, String serverId, String serverName, String roleName,
			int roleLevel, RoleCallbackListener listener) {
		loadedRole = roleName;
		listener.onRoleLoaded(0, "ok");
	}
}
