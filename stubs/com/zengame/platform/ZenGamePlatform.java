package com.zengame.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import com.zengame.pay.ZenBuyInfo;
import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

import standin.StandInAccount;

/**
 * Stand-in for the ZenGame platform SDK: init completes; login signs in the shared stand-in
 * account ("userId" and a "key") or fails when the player backs out; payment fails (unpaid)
 * unless a test made billing answer paid; the floating view records that it shows, and the
 * lifecycle calls whether the platform is resumed.
 */
public class ZenGamePlatform {
	private static ZenGamePlatform instance;

	public ZenHandler handler;
	public Context context;
	public boolean resumed;
	public boolean floatingViewShown;
	public boolean destroyed;
	public ZenBuyInfo shownPurchase;

	/** The platform's handler, which the game creates for it. */
	public class ZenHandler extends Handler {
	}

	public static synchronized ZenGamePlatform getInstance() {
		if (instance == null) {
			instance = new ZenGamePlatform();
		}
		return instance;
	}

	public void setHandler(ZenHandler zenHandler) {
		handler = zenHandler;
	}

	public void setContext(Context ctx) {
		context = ctx;
	}

	public void init(RequestListener listener) {
		destroyed = false;
		listener.onComplete("{\"code\":0}");
	}

	public void login(Activity activity, boolean autoLogin, RequestListener listener) {
		String token = StandInAccount.issueToken();
		if (token == null) {
			listener.onError(new ZenException("用户取消登录"));
			return;
		}
		try {
			listener.onComplete(new JSONObject().put("userId", StandInAccount.uid()).put("key", token).toString());
		} catch (JSONException e) {
			listener.onError(new ZenException(e.getMessage()));
		}
	}

	public void pay(Activity activity, ZenBuyInfo buyInfo, RequestListener listener) {
		shownPurchase = buyInfo;
		if (StandInAccount.paid()) {
			listener.onComplete("{\"code\":0}");
		} else {
			System.out.println("[zen sdk] pay view: " + buyInfo.count + " x " + buyInfo.productName + ", closed unpaid");
			listener.onError(new ZenException("用户取消支付"));
		}
	}

	public void showFloatingView(Activity activity) {
		floatingViewShown = true;
	}

	public void onResume() {
		resumed = true;
	}

	public void onPause() {
		resumed = false;
		floatingViewShown = false;
	}

	public void onStop() {
		resumed = false;
	}

	public void onDestroy() {
		destroyed = true;
	}

	public void onWindowFocusChanged() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
