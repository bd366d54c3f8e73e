/*
 * Turns the Huawei pay plugin's result message into HuaweiSdk's charge-success or charge-cancelled
 * callback. HuaweiSdk.startPay hands this handler and the what value 1000 to the plugin, and the
 * result arrives as a JSON string in msg.obj. The implicit no-argument Handler constructor is
 * used, so messages run on the looper of the thread that created the owning HuaweiSdk.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.draritro.commonsdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** 支付结果的回调handler */
class HuaweiPayResultHandler extends Handler {

	final HuaweiSdk owner;

	HuaweiPayResultHandler(HuaweiSdk huaweiSdk) {
		this.owner = huaweiSdk;
		
	}

	@Override
	public void handleMessage(Message msg) {
		Log.e(owner.logTag, "handleMessage  handleMessage");
		try {
			switch (msg.what) {
			// Only what 1000, the value startPay passes to the plugin, is handled; any other
			// message is ignored.
			case 1000:
				String result = (String) msg.obj;
				Logger.log("GET PAY RESULT " + result);
				JSONObject resultJson = new JSONObject(result);
				String returnCode = resultJson.getString("returnCode");
				// A returnCode of "0" reports success only when errMsg is also "success"; any
				// other errMsg reports nothing. A missing key throws JSONException, which the
				// catch prints without notifying the caller.
				if(returnCode.equals("0")){
					String errMsg = resultJson.getString("errMsg");
					if(errMsg.equals("success")){
						String amount = resultJson.getString("amount");
						String userName = resultJson.getString("userName");
						String sign = resultJson.getString("sign");
						String orderID = resultJson.getString("orderID");
						String time = resultJson.getString("time");
						String requestId = resultJson.getString("requestId");
						Map<String, String> parameters = new HashMap();

						parameters.put("userName", userName);
						parameters.put("orderID", orderID);
						parameters.put("amount", amount);
						parameters.put("errMsg", errMsg);

						parameters.put("time", time);
						parameters.put("requestId", requestId);
						owner.onChargeSuccess();
					}
				}else if(returnCode.equals("30002")){
					owner.onChargeCancelled();
					
				}else{
					owner.onChargeCancelled();
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
