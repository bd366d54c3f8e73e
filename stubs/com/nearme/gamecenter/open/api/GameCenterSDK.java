package com.nearme.gamecenter.open.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandInAccount;

/**
 * Stand-in for the OPPO game centre SDK. Login and relogin sign in the shared stand-in account,
 * or fail (-1) when the player backs out; user info answers the signed-in account as JSON (id,
 * username, token), or fails when nobody is signed in. Kebi payment fails (1004, cancelled) unless
 * a test made billing answer paid. The sprite records that it shows and keeps its callback,
 * which {@link #playerClosesSprite()} answers as the player leaves it.
 */
public class GameCenterSDK {
	private static GameCenterSDK instance;

	public static GameCenterSettings settings;
	public static Context currentContext;
	public FixedPayInfo shownPayment;
	public String extendInfo;
	public boolean spriteShown;
	private ApiCallback spriteCallback;
	private String token;

	public static synchronized GameCenterSDK getInstance() {
		if (instance == null) {
			instance = new GameCenterSDK();
		}
		return instance;
	}

	public static void init(GameCenterSettings gameCenterSettings, Context context) {
		settings = gameCenterSettings;
	}

	public static void setmCurrentContext(Context context) {
		currentContext = context;
	}

	/**
	 * Answers before returning, with no login screen shown, so the callback runs inside the
	 * caller; the OPPO SDK answers only after its login screen closes.
	 */
	public void doLogin(ApiCallback callback, Activity activity) {
		token = StandInAccount.issueToken();
		if (token == null) {
			callback.onFailure("用户取消登录", -1);
		} else {
			callback.onSuccess("登录成功", 0);
		}
	}

	public void doReLogin(ApiCallback callback, Activity activity) {
		doLogin(callback, activity);
	}

	public void doGetUserInfo(ApiCallback callback, Activity activity) {
		String[] user = StandInAccount.verify(token);
		if (user == null) {
			callback.onFailure("未登录", -1);
			return;
		}
		try {
			callback.onSuccess(new JSONObject().put("id", user[0]).put("username", user[1]).put("token", token)
					.toString(), 0);
		} catch (JSONException e) {
			callback.onFailure(e.getMessage(), -1);
		}
	}

	public void doFixedKebiPayment(ApiCallback callback, FixedPayInfo payInfo, Activity activity) {
		shownPayment = payInfo;
		if (StandInAccount.paid()) {
			callback.onSuccess("支付成功", 1001);
		} else {
			System.out.println("[oppo sdk] pay view: " + payInfo.amount + " fen, order " + payInfo.orderId
					+ ", closed unpaid");
			callback.onFailure("支付取消", 1004);
		}
	}

	public void doSubmitExtendInfo(ApiCallback callback, String extension, Activity activity) {
		extendInfo = extension;
		callback.onSuccess("提交成功", 0);
	}

	public void doShowSprite(ApiCallback callback, Activity activity) {
		spriteShown = true;
		spriteCallback = callback;
	}

	public void doDismissSprite(Activity activity) {
		spriteShown = false;
	}

	/** The player leaves the sprite, where the account may have been switched. */
	public void playerClosesSprite() {
		if (spriteCallback != null) {
			spriteCallback.onSuccess("悬浮窗关闭", 0);
		}
	}
}
