/*
 * Logs the result of the SDK's settings screen; nothing is forwarded to the channel or to any
 * callback.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class Qihoo360SettingCallback implements IDispatcherCallback {
	

	final QihooSdk channel;
	Qihoo360SettingCallback(QihooSdk qihooSdk) {
		this.channel=qihooSdk;
	}

	@Override
	public void onFinished(String result) {
		Logger.log("getSettingIntent "+result);
	}

}
