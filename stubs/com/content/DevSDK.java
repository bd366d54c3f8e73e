package com.content;

import org.json.JSONException;
import org.json.JSONObject;

import com.plugin.interfaces.SDKListener;

import standin.StandInAccount;

/**
 * Stand-in for the DDLE (Dangle dev) SDK: login signs in the shared stand-in account and answers
 * its JSON (appid, gameuserid, username), or tells the exit listener when the player backs out;
 * a payment ends with the pay-exit listener, paid only when a test made billing answer paid; the
 * personal centre records that it showed.
 */
public class DevSDK {
	public boolean personalCenterShown;
	public boolean destroyed;
	public String shownOrderId;
	public String shownMoney;

	public void hdLogin(SDKListener loginListener, SDKListener exitListener) {
		if (StandInAccount.issueToken() == null) {
			exitListener.onFinish("用户取消登录");
			return;
		}
		try {
			loginListener.onFinish(new JSONObject().put("appid", "ddle").put("gameuserid", StandInAccount.uid())
					.put("username", StandInAccount.name()));
		} catch (JSONException e) {
			exitListener.onFinish(e.getMessage());
		}
	}

	public void hdPay(String orderId, String money, int count, String desc, String ext, String notifyUrl,
			String roleName, String serverId, SDKListener payExitListener) {
		shownOrderId = orderId;
		shownMoney = money;
		if (!StandInAccount.paid()) {
			System.out.println("[ddle sdk] pay view: " + money + " yuan, order " + orderId + ", closed unpaid");
		}
		payExitListener.onFinish(StandInAccount.paid() ? "支付成功" : "支付取消");
	}

	public void hdPersonalCenter(SDKListener listener) {
		personalCenterShown = true;
		listener.onFinish("个人中心关闭");
	}

	public void destory() {
		destroyed = true;
	}
}
