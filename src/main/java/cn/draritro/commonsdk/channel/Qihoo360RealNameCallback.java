/*
 * Logs the SDK's real-name result with a prefix; nothing is forwarded to the channel or to any
 * callback.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class Qihoo360RealNameCallback implements IDispatcherCallback {
	final QihooSdk channel;
	Qihoo360RealNameCallback(QihooSdk qihooSdk) {
		this.channel=qihooSdk;
	}

	@Override
	public void onFinished(String result) {
		Logger.log("goRealName "+result);
	}

}
