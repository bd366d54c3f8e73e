/*
 * Passes the SDK's pay result string, unchanged and unchecked, to the channel's
 * handleChargeResult.
 */
package cn.draritro.commonsdk.channel;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class Qihoo360PayCallback implements IDispatcherCallback {

	final QihooSdk channel;
	Qihoo360PayCallback(QihooSdk qihooSdk) {
		this.channel=qihooSdk;
	}

	@Override
	public void onFinished(String result) {
		channel.handleChargeResult(result);
	}

}
