package com.pada.gamesdk.sdkinterface;

import com.pada.padasf.sdk.entry.PadaOrderInfo;

/** Stand-in for the Pada SDK's pay listener. */
public interface IPayCallbackListener {
	void onPadaPaySuccess(PadaOrderInfo orderInfo);

	void onPadaPayFail(int errorCode);
}
