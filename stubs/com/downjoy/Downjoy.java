package com.downjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import standin.StandInAccount;

/**
 * Stand-in for the Downjoy (Dangle) SDK: login signs in the shared stand-in account (dj_mid,
 * dj_username, dj_token) or fails with error 2001 when the player backs out; payment fails with
 * 2002, cancelled and unpaid, unless a test made billing answer paid; the member centre records
 * that it showed and answers that the player went back; user info and logout answer for the
 * signed-in account; the float icon follows resume and pause. {@link #playerSwitchesAccount()}
 * is the player switching account in the member centre.
 */
public class Downjoy {
	private static Downjoy instance;

	public final String merchantId;
	public final String appId;
	public final String serverSeqNum;
	public final String appKey;
	public int initLocation;
	public boolean iconAfterLogin;
	public boolean restartOnSwitchAccount;
	public boolean floatIconShown;
	public boolean memberCenterShown;
	public int shownMoney;
	public String shownExtInfo;
	private String token;
	private CallbackListener memberCenterListener;

	private Downjoy(String merchantId, String appId, String serverSeqNum, String appKey) {
		this.merchantId = merchantId;
		this.appId = appId;
		this.serverSeqNum = serverSeqNum;
		this.appKey = appKey;
	}

	public static synchronized Downjoy getInstance(Context context, String merchantId, String appId,
			String serverSeqNum, String appKey) {
		instance = new Downjoy(merchantId, appId, serverSeqNum, appKey);
		return instance;
	}

	public static synchronized Downjoy getInstance() {
		return instance;
	}

	public void setInitLocation(int location) {
		initLocation = location;
	}

	public void showDownjoyIconAfterLogined(boolean show) {
		iconAfterLogin = show;
	}

	public void setRestartOnSwitchAccount(boolean restart) {
		restartOnSwitchAccount = restart;
	}

	public void openLoginDialog(Activity activity, CallbackListener listener) {
		token = StandInAccount.issueToken();
		if (token == null) {
			listener.onLoginError(new DownjoyError(2001, "用户取消登录"));
			return;
		}
		Bundle result = new Bundle();
		result.putString("dj_mid", StandInAccount.uid());
		result.putString("dj_username", StandInAccount.name());
		result.putString("dj_token", token);
		listener.onLoginSuccess(result);
	}

	public void logout(Context context, CallbackListener listener) {
		token = null;
		listener.onLogoutSuccess();
	}

	public void getInfo(Context context, CallbackListener listener) {
		String[] user = StandInAccount.verify(token);
		if (user == null) {
			listener.onInfoError(new DownjoyError(2003, "未登录"));
			return;
		}
		Bundle result = new Bundle();
		result.putString("dj_mid", user[0]);
		result.putString("dj_username", user[1]);
		result.putString("dj_nickname", user[1]);
		result.putString("dj_gender", "");
		result.putString("dj_level", "1");
		result.putString("dj_avatarUrl", "");
		result.putString("dj_createdDate", "" + System.currentTimeMillis());
		listener.onInfoSuccess(result);
	}

	public void openPaymentDialog(Activity activity, int money, String productName, String extInfo,
			CallbackListener listener) {
		shownMoney = money;
		shownExtInfo = extInfo;
		if (StandInAccount.paid()) {
			listener.onPaymentSuccess("DJ" + System.currentTimeMillis());
		} else {
			System.out.println("[downjoy sdk] pay view: " + money + " yuan, " + productName + ", closed unpaid");
			listener.onPaymentError(new DownjoyError(2002, "用户取消支付"), null);
		}
	}

	public void openMemberCenterDialog(Activity activity, CallbackListener listener) {
		memberCenterShown = true;
		memberCenterListener = listener;
		listener.onMemberCenterBack();
	}

	/** The player switches account in the member centre. */
	public void playerSwitchesAccount() {
		if (memberCenterListener != null) {
			memberCenterListener.onSwitchAccountAndRestart();
		}
	}

	public void resume(Activity activity) {
		floatIconShown = true;
	}

	public void pause() {
		floatIconShown = false;
	}

	public void destroy() {
		instance = null;
	}
}
