/*
 * Receives Unipay payment results for the adapter. Each result is stored in adapter.retCode and
 * wakes ResultHandler. A notify payload is then built from the result, the order id and rate that
 * pay saved, the app id, the zone and the tokens of the static loginRet. A success, where the
 * result code and pay state are both 0, reports success and posts the payload on a new thread
 * through NotifyTask. Any other result reports failure and posts nothing.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.AppDeviceInfo;
import cn.draritro.commonsdk.util.Logger;

import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class UnipayCallback extends IUnipayServiceCallBack.Stub {
	final TencentSdkAdapter adapter;

	UnipayCallback(TencentSdkAdapter adapter) {
		this.adapter=adapter;
	}

	@Override
	public void UnipayCallBack(int resultCode, int payChannel,
							   int payState, int providerState, int saveNum, String resultMsg,
							   String extendInfo) {
		Logger.logWithTag("UnipayPlugAPI", "UnipayCallBack \n\n"
				+ "resultCode = " + resultCode + "\n" + "payChannel = "
				+ payChannel + "\n" + "payState = " + payState + "\n"
				+ "providerState = " + providerState);
		adapter.retCode = resultCode;
		// retCode is set before the message is sent, so ResultHandler reads this result's code.
		adapter.resultHandler.sendEmptyMessage(0);

		JSONObject unipayParams = new JSONObject();
		try {
			unipayParams.put("resultCode", resultCode);
			unipayParams.put("payChannel", payChannel);
			unipayParams.put("payState", payState);
			unipayParams.put("providerState", providerState);
			unipayParams.put("saveNum", saveNum);
			unipayParams.put("resultMsg", resultMsg);
			unipayParams.put("extendInfo", extendInfo);

			unipayParams.put("order_id", adapter.orderId);
			// Integer division of saveNum by the rate: 60 coins at rate 10 gives 6, and 65 coins
			// also gives 6.
			unipayParams.put("amount", saveNum / adapter.rate);
			unipayParams.put("appid",
					AppDeviceInfo.getAppIdInt(adapter.activity));
			// Token type 1 is sent as openkey and token type 2 as pay_token.
			unipayParams.put("openkey", TencentSdkAdapter.loginRet.getTokenByType(1));
			unipayParams.put("pay_token", TencentSdkAdapter.loginRet.getTokenByType(2));
			unipayParams.put("openid", TencentSdkAdapter.loginRet.open_id);
			unipayParams.put("pf", TencentSdkAdapter.loginRet.pf);
			unipayParams.put("pfkey", TencentSdkAdapter.loginRet.pf_key);
			unipayParams.put("type", adapter.environment);
			unipayParams.put("zoneid",
					AppDeviceInfo.getServerSeqNum(adapter.activity));
		} catch (JSONException e) {
			// A JSON failure is only logged; the success or failure report below still runs with
			// whatever fields were already added.
			e.printStackTrace();
		}
		// 支付成功时上报支付结果
		if (resultCode == 0
				&& payState == 0) {
			adapter.onChargeSuccess();
			new Thread(new NotifyTask(this, unipayParams)).start();
		} else {
			adapter.onChargeFailed();
		}
	}

	@Override
	public void UnipayNeedLogin() {
		Logger.logWithTag("支付结果UnipayPlugAPI", "UnipayNeedLogin");
		// Reported to the adapter's current callBack with status -1, the same code as a failed
		// login.
		adapter.callBack.onFinish("用户未登录", -1);
	}
}
