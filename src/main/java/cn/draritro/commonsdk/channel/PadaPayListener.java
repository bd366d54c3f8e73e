/*
 * Translates Pada SDK payment results into the platform's pay callbacks: failure reports status -2
 * and success reports status 0, each followed by a log of the error code or order info.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;

import com.pada.gamesdk.sdkinterface.IPayCallbackListener;
import com.pada.padasf.sdk.entry.PadaOrderInfo;

class PadaPayListener implements IPayCallbackListener {
	final PadaPlatform owner;

	PadaPayListener(PadaPlatform padaPlatform) {
		this.owner = padaPlatform;
	}

	public void onPadaPayFail(int errorCode) {
		owner.notifyPayFailed();
		Logger.logWithTag("APP Sample", "onPadaPayFail errorCode:" + errorCode);
	}

	public void onPadaPaySuccess(PadaOrderInfo orderInfo) {
		owner.notifyPaySuccess();
		Logger.logWithTag("APP Sample",
				"onPadaPaySuccess orderInfo:" + orderInfo);
	}
}
