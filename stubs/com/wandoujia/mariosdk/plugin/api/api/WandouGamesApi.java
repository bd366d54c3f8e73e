package com.wandoujia.mariosdk.plugin.api.api;

import android.app.Activity;
import android.content.Context;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnCheckLoginCompletedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnPayFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.PayResult;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;
import com.wandoujia.mariosdk.plugin.api.model.model.WandouPlayer;

import standin.StandInAccount;

/**
 * Stand-in for the Wandoujia games SDK: login signs in the shared stand-in account, or cancels
 * when the player backs out; payment fails (unpaid) unless a test made billing answer paid; the
 * float icon shows while the game is resumed.
 */
public class WandouGamesApi {
	public static long pluginAppKey;
	public final long appKey;
	public final String secretKey;
	public boolean floatIconShown;
	public String shownGoods;
	public long shownAmount;
	public String shownOrderId;
	private WandouPlayer player;

	private WandouGamesApi(long appKey, String secretKey) {
		this.appKey = appKey;
		this.secretKey = secretKey;
	}

	public static void initPlugin(Context context, long appKey, String secretKey) {
		pluginAppKey = appKey;
	}

	public static class Builder {
		private final long appKey;
		private final String secretKey;

		public Builder(Context context, long appKey, String secretKey) {
			this.appKey = appKey;
			this.secretKey = secretKey;
		}

		public WandouGamesApi create() {
			return new WandouGamesApi(appKey, secretKey);
		}
	}

	public void setLogEnabled(boolean enabled) {
	}

	public void init(Activity activity) {
	}

	public boolean isLoginned() {
		return player != null;
	}

	public void isLoginned(OnCheckLoginCompletedListener listener) {
		listener.onCheckCompleted(player != null);
	}

	public WandouPlayer getCurrentPlayerInfo() {
		return player;
	}

	public void login(OnLoginFinishedListener listener) {
		String token = StandInAccount.issueToken();
		if (token == null) {
			listener.onLoginFinished(LoginFinishType.CANCEL, null);
			return;
		}
		player = new WandouPlayer(StandInAccount.uid(), StandInAccount.name(), "");
		listener.onLoginFinished(LoginFinishType.LOGIN, new UnverifiedPlayer(StandInAccount.uid(), token));
	}

	public void logout(OnLogoutFinishedListener listener) {
		player = null;
		listener.onLoginFinished(LogoutFinishType.LOGOUT_SUCCESS);
	}

	public void onResume(Activity activity) {
		floatIconShown = true;
	}

	public void onPause(Activity activity) {
		floatIconShown = false;
	}

	public void pay(Activity activity, String goodsName, long amount, String orderId, OnPayFinishedListener listener) {
		shownGoods = goodsName;
		shownAmount = amount;
		shownOrderId = orderId;
		if (StandInAccount.paid()) {
			listener.onPaySuccess(new PayResult(orderId));
		} else {
			System.out.println("[wandou sdk] pay view: " + goodsName + ", order " + orderId + ", closed unpaid");
			listener.onPayFail(new PayResult(orderId));
		}
	}
}
