/*
 * After an account switch, logs the SDK's data and passes non-empty data to the channel's
 * login-response handler; null or empty data is reported as login failure code 2.
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;

import cn.draritro.commonsdk.util.Logger;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class Qihoo360AccountSwitchCallback implements IDispatcherCallback {
	final QihooSdk channel;
	Qihoo360AccountSwitchCallback(QihooSdk qihooSdk) {
		this.channel=qihooSdk;
	}

	@Override
	public void onFinished(String data) {
		Logger.log("mAccountSwitchCallback, data is " + data);
		if (!TextUtils.isEmpty(data)) {
			channel.handleLoginResponse(data);
		} else {
			channel.notifyLoginFailure(2);
		}
	}

}
