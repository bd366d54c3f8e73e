package com.yw.platform;

import android.app.Activity;
import android.content.Context;

import com.yw.platform.base.model.YWAppInfo;

import standin.StandInAccount;

/**
 * Stand-in for the Yaowan platform SDK: init answers 0; login, quick registration and account
 * switch sign in the shared stand-in account (0) or answer -12 when the player backs out;
 * payment answers -1, unpaid, unless a test made billing answer paid (0).
 */
public class YWPlatform {
	public static final int LOGOUT_TO_RESET_AUTO_LOGIN_CONFIG = 1;
	private static YWPlatform instance;

	public YWAppInfo appInfo;
	public int orientation;
	public String shownOrderId;
	public int shownAmount;
	private String uid;

	public static synchronized YWPlatform getInstance() {
		if (instance == null) {
			instance = new YWPlatform();
		}
		return instance;
	}

	public void ywInital(YWAppInfo info, YWCallBackListener.OnInitCompleteListener listener) {
		appInfo = info;
		listener.onComplete(0, "初始化成功");
	}

	public void ywSetScreenOrientation(int orientation) {
		this.orientation = orientation;
	}

	private int signIn() {
		uid = StandInAccount.issueToken() == null ? null : StandInAccount.uid();
		return uid == null ? -12 : 0;
	}

	public void ywLogin(Activity activity, YWCallBackListener.OnLoginProcessListener listener) {
		listener.finishLoginProcess(signIn());
	}

	public void quickReg(Activity activity, YWCallBackListener.OnQuickRegProcessListener listener) {
		listener.finishRegProcess(signIn());
	}

	public void ywSwitchAccount(Activity activity, YWCallBackListener.OnSwitchAccountListener listener) {
		listener.onSwitchAccount(signIn());
	}

	public void ywLogout(int type, Context context) {
		uid = null;
	}

	public boolean isLogined(Context context) {
		return uid != null;
	}

	public String ywGetUid() {
		return uid;
	}

	public void ywPayForCoin(Activity activity, int rate, String productName, String orderId, int amount,
			String callbackInfo, String serverId, String roleId, String roleName, String extra,
			YWCallBackListener.OnPayProcessListener listener) {
		shownOrderId = orderId;
		shownAmount = amount;
		if (StandInAccount.paid()) {
			listener.finishPayProcess(0);
		} else {
			System.out.println("[yaowan sdk] pay view: " + amount + " yuan, order " + orderId + ", closed unpaid");
			listener.finishPayProcess(-1);
		}
	}
}
