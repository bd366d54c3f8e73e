package com.anzhi.usercenter.sdk;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.item.CPInfo;

import standin.StandInAccount;

/**
 * Stand-in for the Anzhi user centre: login signs in the shared stand-in account (key_login,
 * code 200) or answers code 201 when the player backs out; logout answers key_logout; payment
 * answers key_pay code 201, unpaid, unless a test made billing answer paid (200). The float icon
 * records whether it shows.
 */
public class AnzhiUserCenter {
	private static AnzhiUserCenter instance;

	public CPInfo cpInfo;
	public boolean floatViewCreated;
	public boolean floatIconShown;
	public boolean gameOver;
	public String shownOrderId;
	public int shownAmount;
	private AnzhiCallback callback;

	public static synchronized AnzhiUserCenter getInstance() {
		if (instance == null) {
			instance = new AnzhiUserCenter();
		}
		return instance;
	}

	public void setCPInfo(CPInfo info) {
		cpInfo = info;
	}

	public void setCallback(AnzhiCallback anzhiCallback) {
		callback = anzhiCallback;
	}

	public void createFloatView(Activity activity) {
		floatViewCreated = true;
	}

	public void showFloaticon() {
		floatIconShown = floatViewCreated;
	}

	public void dismissFloaticon() {
		floatIconShown = false;
	}

	private void answer(JSONObject result) {
		callback.onCallback(cpInfo, result.toString());
	}

	public void login(Activity activity, boolean autoLogin) {
		String token = StandInAccount.issueToken();
		try {
			JSONObject result = new JSONObject().put("callback_key", "key_login");
			if (token == null) {
				answer(result.put("code", 201).put("code_desc", "用户取消"));
			} else {
				answer(result.put("code", 200).put("code_desc", "登录成功").put("login_name", StandInAccount.name())
						.put("uid", StandInAccount.uid()).put("sid", token));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public void logout(Context context) {
		try {
			answer(new JSONObject().put("callback_key", "key_logout"));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public void pay(Context context, int payType, int amount, String desc, String orderId) {
		shownOrderId = orderId;
		shownAmount = amount;
		boolean paid = StandInAccount.paid();
		if (!paid) {
			System.out.println("[anzhi sdk] pay view: " + amount + " yuan, " + desc + ", order " + orderId
					+ ", closed unpaid");
		}
		try {
			answer(new JSONObject().put("callback_key", "key_pay").put("code", paid ? 200 : 201)
					.put("desc", paid ? "支付成功" : "支付取消").put("order_id", orderId).put("price", "" + amount)
					.put("time", "" + System.currentTimeMillis()));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public void gameOver(Context context) {
		gameOver = true;
		floatIconShown = false;
	}
}
