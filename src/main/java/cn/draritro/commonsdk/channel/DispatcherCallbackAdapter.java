package cn.draritro.commonsdk.channel;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class DispatcherCallbackAdapter implements IDispatcherCallback {
	final QihooSdk callBack;

	DispatcherCallbackAdapter(QihooSdk qihooSdk) {
		callBack = qihooSdk;
	}

	@Override
	public void onFinished(String data) {
	}
}
