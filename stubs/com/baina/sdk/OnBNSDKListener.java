package com.baina.sdk;

import com.baina.sdk.entity.BNSDKOrderResult;

/** Stand-in for the BaiNa SDK's listener of login and order results. */
public interface OnBNSDKListener {
	void OnLoginFinish(int code, String session, String user);

	void OnLoginCancel();

	void OnOrderApply(String res);

	void OnOrderCancel(String orderId);

	void OnOrderFinish(int code, BNSDKOrderResult result);
}
