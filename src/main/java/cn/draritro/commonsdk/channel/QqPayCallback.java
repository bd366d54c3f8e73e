/*
 * Receives payment results from the UnipayPlugAPI service and turns each into a result for the
 * game and a report for the server. It builds a JSON object from the callback values. It adds the
 * order id, an amount derived from rate, the app id, tokens from qqUser, env and the server
 * number. When resultCode and payState are both 0 it reports success and sends the object through
 * ReportTask on a new thread. Any other combination reports failure and sends nothing.
 */
package cn.draritro.commonsdk.channel;

import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;

import cn.draritro.commonsdk.util.AppDeviceInfo;
import cn.draritro.commonsdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class QqPayCallback extends IUnipayServiceCallBack.Stub {
	final QqChannel channel;
	QqPayCallback(QqChannel qqChannel) {
		channel=qqChannel;
	}

	@Override
	public void UnipayNeedLogin() {
		Logger.log("UnipayNeedLogin");
	}

	@Override
	public void UnipayCallBack(int resultCode, int payChannel, int payState,
			int providerState, int saveNum, String resultMsg, String extendInfo) {
		JSONObject object=new JSONObject();
		try {
			object.put("resultCode", resultCode);
			object.put("payChannel", payChannel);
			object.put("payState", payState);
			object.put("providerState", providerState);
			object.put("saveNum", saveNum);
			object.put("resultMsg", resultMsg);
			object.put("extendInfo", extendInfo);
			object.put("order_id", channel.orderId);
			// Both values are ints, so the division truncates: saveNum 65 with rate 10 gives 6.
			// rate is set only by createOrder.
			object.put("amount", saveNum / channel.rate);
			object.put("appid", AppDeviceInfo.getAppIdWithoutPrefix(channel.activity));
			object.put("openkey", QqChannel.qqUser.accessToken);
			object.put("pay_token", QqChannel.qqUser.payToken);
			object.put("openid", QqChannel.qqUser.openid);
			object.put("pf", QqChannel.qqUser.pf);
			object.put("pfkey", QqChannel.qqUser.pkey);
			object.put("type", channel.env);
			object.put("zoneid", AppDeviceInfo.getServerSeqNum(channel.activity));
		} catch (JSONException e) {
			// A JSONException leaves the object partly filled; the result is still reported below.
			e.printStackTrace();
		}
		if(resultCode == 0 && payState == 0) {
			channel.notifyPaySuccess();
			// The report object goes to the platform server through ReportTask.
			new Thread(new ReportTask(this,object)).start();
		} else {
			channel.notifyPayFailed();
		}
		
	}

}
