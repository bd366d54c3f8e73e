/*
 * Relogin listener: error and failure both report login failure, and success reads mid and account
 * from the bundle, reports success, resets loginTime, stores mid as userId and starts the login
 * report.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.Logger;

import com.sjwyx.app.paysdk.event.CallbackListener;

class SyzjFastLoginListener implements CallbackListener {
	
	final SyzjChannel channel;

	SyzjFastLoginListener(SyzjChannel channel) {
		this.channel=channel;
	}

	@Override
	public void onError(Bundle bundle) {
		channel.onLoginFailed();
	}

	@Override
	public void onFail(Bundle bundle) {
		channel.onLoginFailed();
	}

	@Override
	public void onSucc(Bundle bundle) {
		long mid = bundle.getLong("mid");
		String account = bundle.getString("account");
		Logger.log("厂商回调 登录成功,mid:"+mid+",account:"+account);
		// LoginHelper runs before userId is updated, so anything it does at once still sees the
		// previous user id.
		LoginHelper.onLoginSuccess(channel.activity, mid+"", account, channel.callBack);
		SyzjChannel.loginTime = System.currentTimeMillis();
		SyzjChannel.userId=mid+"";
		channel.reportUserLogin(mid+"");
	}

}
