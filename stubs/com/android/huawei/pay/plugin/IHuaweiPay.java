package com.android.huawei.pay.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandInAccount;

/**
 * Stand-in for the Huawei pay plug-in: the pay result goes to the handler as message "what",
 * returnCode 30002 (cancelled, unpaid) unless a test made billing answer paid (0, "success").
 */
public class IHuaweiPay {
	public static Map<?, ?> shownPayment;

	public void startPay(Activity activity, Map params, Handler handler, int what) {
		shownPayment = params;
		JSONObject result = new JSONObject();
		try {
			if (StandInAccount.paid()) {
				result.put("returnCode", "0").put("errMsg", "success").put("amount", params.get("amount"))
						.put("userName", params.get("userName")).put("sign", "" + params.get("sign"))
						.put("orderID", "HW" + params.get("requestId")).put("time", "" + System.currentTimeMillis())
						.put("requestId", params.get("requestId"));
			} else {
				System.out.println("[huawei pay] pay view: " + params.get("amount") + " yuan, order "
						+ params.get("requestId") + ", closed unpaid");
				result.put("returnCode", "30002").put("errMsg", "用户取消");
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		handler.sendMessage(Message.obtain(handler, what, result.toString()));
	}
}
