/*
 * Login result handler: non-empty result text goes to the channel's login-response handler, and
 * null or empty text is reported as login failure code 2.
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class Qihoo360ResultCallback implements IDispatcherCallback {
	final QihooSdk channel;
	Qihoo360ResultCallback(QihooSdk qihooSdk) {
		this.channel=qihooSdk;
	}

	@Override
	public void onFinished(String result) {
		if (!TextUtils.isEmpty(result)){
			channel.handleLoginResponse(result);
		}else {
			channel.notifyLoginFailure(2);
		}
	}

}
