package com.nd.commplatform;

import android.app.Activity;
import android.content.Context;

import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;

import standin.StandInAccount;

/**
 * Stand-in for the 91 platform SDK: login signs in the shared stand-in account (0) or answers -12
 * when the player backs out; payment answers -18004, cancelled and unpaid, unless a test made
 * billing answer paid (0); the exit page answers that the player leaves. {@link
 * #playerSwitchesAccount()} and {@link #playerLogsOut()} are what the player does in the
 * platform's own screens.
 */
public class NdCommplatform {
	private static NdCommplatform instance;

	public NdAppInfo appInfo;
	public int orientation;
	public NdBuyInfo shownPurchase;
	public boolean restartWhenSwitchAccount;
	public boolean userSpaceShown;
	private String uin;
	private String nickName;
	private NdMiscCallbackListener.OnSwitchAccountListener switchAccountListener;

	public static synchronized NdCommplatform getInstance() {
		if (instance == null) {
			instance = new NdCommplatform();
		}
		return instance;
	}

	public void ndSetScreenOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void ndSetDebugMode(int mode) {
	}

	public void ndInit(Activity activity, NdAppInfo info, OnInitCompleteListener listener) {
		appInfo = info;
		listener.onComplete(0);
	}

	private boolean signIn() {
		String token = StandInAccount.issueToken();
		uin = token == null ? null : StandInAccount.uid();
		nickName = token == null ? null : StandInAccount.name();
		return token != null;
	}

	public void ndLogin(Context context, NdMiscCallbackListener.OnLoginProcessListener listener) {
		listener.finishLoginProcess(signIn() ? 0 : -12);
	}

	public void ndLogout(int type, Context context) {
		uin = null;
		nickName = null;
	}

	public String getLoginUin() {
		return uin;
	}

	public String getLoginNickName() {
		return nickName;
	}

	public int ndUniPayAsyn(NdBuyInfo info, Activity activity, NdMiscCallbackListener.OnPayProcessListener listener) {
		shownPurchase = info;
		if (StandInAccount.paid()) {
			listener.finishPayProcess(0);
		} else {
			System.out.println("[91 sdk] pay view: " + info.count + " x " + info.productName + ", order " + info.serial
					+ ", closed unpaid");
			listener.finishPayProcess(-18004);
		}
		return 0;
	}

	public int ndEnterUserSpace(Context context, String sessionId) {
		if (sessionId == null) {
			return -11;
		}
		userSpaceShown = true;
		return 0;
	}

	public void ndExit(NdPageCallbackListener.OnExitCompleteListener listener) {
		listener.onComplete();
	}

	public void ndPause(NdPageCallbackListener.OnPauseCompleteListener listener) {
		listener.onComplete();
	}

	public void setOnPlatformBackground(NdMiscCallbackListener.OnPlatformBackground listener) {
	}

	public void setRestartWhenSwitchAccount(boolean restart) {
		restartWhenSwitchAccount = restart;
	}

	public void setOnSwitchAccountListener(NdMiscCallbackListener.OnSwitchAccountListener listener) {
		switchAccountListener = listener;
	}

	/** The player switches to the shared stand-in account in the platform's screens. */
	public void playerSwitchesAccount() {
		if (signIn() && switchAccountListener != null) {
			switchAccountListener.onSwitchAccount(0);
		}
	}

	/** The player logs out in the platform's screens. */
	public void playerLogsOut() {
		ndLogout(0, null);
		if (switchAccountListener != null) {
			switchAccountListener.onSwitchAccount(-50);
		}
	}

	public void destory() {
		uin = null;
		appInfo = null;
	}
}
