package com.tencent.unipay.plugsdk;

/** Stand-in for Tencent Unipay's result callback, which the game subclasses through Stub. */
public interface IUnipayServiceCallBack {
	void UnipayCallBack(int resultCode, int payChannel, int payState, int providerState, int saveNum,
			String resultMsg, String extendInfo);

	void UnipayNeedLogin();

	abstract class Stub implements IUnipayServiceCallBack {
	}
}
