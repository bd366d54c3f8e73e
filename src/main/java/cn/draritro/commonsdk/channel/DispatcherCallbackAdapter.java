/*
 * Dispatcher callback for QihooSdk that holds its owner but ignores the data passed to onFinished.
 */
package cn.draritro.commonsdk.channel;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class DispatcherCallbackAdapter implements IDispatcherCallback {
	final QihooSdk owner;

	DispatcherCallbackAdapter(QihooSdk qihooSdk) {
		owner = qihooSdk;
	}

	@Override
	public void onFinished(String data) {
	}
}
