package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.msdk.WeGame;
import com.tencent.msdk.consts.EPlatform;

import standin.StandInAccount;

/**
 * Stand-in for Tencent MSDK: QQ login signs in the shared stand-in account, keeps it as the
 * login record and tells the observer (flag 0), or flag 1001 when the player backs out, while
 * one was handed in; logout clears the record. It is initialised for one game activity: another
 * one is a different activity until that one is destroyed.
 */
public class WGPlatform {
	public static MsdkBaseInfo baseInfo;
	public static int permission;
	private static Activity gameActivity;
	private static WGPlatformObserver observer;
	private static LoginRet record;

	public static boolean IsDifferentActivity(Activity activity) {
		return gameActivity != null && gameActivity != activity;
	}

	public static void Initialized(Activity activity, MsdkBaseInfo info) {
		gameActivity = activity;
		baseInfo = info;
	}

	public static void WGSetPermission(int value) {
		permission = value;
	}

	public static void WGSetObserver(WGPlatformObserver platformObserver) {
		observer = platformObserver;
	}

	public static boolean handleCallback(Intent intent) {
		return false;
	}

	public static boolean wakeUpFromHall(Intent intent) {
		return false;
	}

	public static void WGGetLoginRecord(LoginRet ret) {
		if (record != null) {
			ret.flag = record.flag;
			ret.platform = record.platform;
			ret.open_id = record.open_id;
			ret.pf = record.pf;
			ret.pf_key = record.pf_key;
			ret.accessToken = record.accessToken;
			ret.payToken = record.payToken;
		}
	}

	/**
	 * Notifies the observer before returning, unlike MSDK, which notifies it only after the QQ
	 * login screen returns.
	 */
	public static void WGLogin(EPlatform platform) {
		LoginRet ret = new LoginRet();
		String token = StandInAccount.issueToken();
		if (token == null) {
			ret.flag = 1001;
			ret.desc = "用户取消登录";
		} else {
			ret.platform = WeGame.QQPLATID;
			ret.open_id = StandInAccount.uid();
			ret.pf = "desktop_m_qq-73213123-android";
			ret.pf_key = "pfkey-" + token;
			ret.accessToken = token;
			ret.payToken = token;
			record = ret;
		}
		if (observer != null) {
			observer.OnLoginNotify(ret);
		}
	}

	public static void WGLogout() {
		record = null;
	}

	public static void onPause() {
	}

	public static void onResume() {
	}

	public static void onDestory(Activity activity) {
		gameActivity = null;
	}
}
