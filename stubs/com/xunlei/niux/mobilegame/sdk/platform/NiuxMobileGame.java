package com.xunlei.niux.mobilegame.sdk.platform;

import android.app.Activity;

import com.xunlei.niux.mobilegame.sdk.listener.NiuxMobileGameListener;
import com.xunlei.niux.mobilegame.sdk.vo.User;

import standin.StandInAccount;

/**
 * Stand-in for the Xunlei game SDK: init answers 200; login signs in the shared stand-in account
 * (0 with the user) or answers -1 when the player backs out; the charge centre starts and
 * finishes unpaid (-1) unless a test made billing answer paid (0); the float view records
 * whether it shows.
 */
public class NiuxMobileGame {
	private static NiuxMobileGame instance;

	public String gameId;
	public String gameName;
	public String appKey;
	public boolean floatViewShown;
	public int shownAmount;
	public String shownInfo;
	private NiuxMobileGameListener listener;

	public static synchronized NiuxMobileGame getInstance() {
		if (instance == null) {
			instance = new NiuxMobileGame();
		}
		return instance;
	}

	public void initMobileGame(String gameId, String gameName, int rate, String productName, String channel,
			String appKey, NiuxMobileGameListener gameListener, Activity activity) {
		this.gameId = gameId;
		this.gameName = gameName;
		this.appKey = appKey;
		listener = gameListener;
		listener.onSDKInitialized(200);
	}

	public void login(Activity activity) {
		if (StandInAccount.issueToken() == null) {
			listener.onLoginFinish(-1, null);
		} else {
			listener.onLoginFinish(0, new User(StandInAccount.uid(), StandInAccount.name()));
		}
	}

	public void logout(Activity activity) {
		listener.onLogout();
	}

	public void chargeCenter(Activity activity, String roleId, String serverId, int amount, String info) {
		shownAmount = amount;
		shownInfo = info;
		listener.onChargeStart(0, null, info);
		if (StandInAccount.paid()) {
			listener.onChargeFinish(0, "XL" + System.currentTimeMillis(), info);
		} else {
			System.out.println("[xunlei sdk] charge centre: " + amount + " yuan for " + roleId + ", closed unpaid");
			listener.onChargeFinish(-1, null, info);
		}
		listener.onAcitvityFinish();
	}

	public void createFloatView(Activity activity) {
		floatViewShown = true;
	}

	public void destoryFloatView(Activity activity) {
		floatViewShown = false;
	}
}
