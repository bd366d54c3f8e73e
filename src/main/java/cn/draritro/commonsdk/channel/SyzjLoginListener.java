/*
 * Login listener: error and failure both report login failure, and success reads mid and account
 * from the bundle.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.Logger;

import com.sjwyx.app.paysdk.event.CallbackListener;

class SyzjLoginListener implements CallbackListener {
	
	final SyzjChannel channel;

	SyzjLoginListener(SyzjChannel channel) {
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
		// userId is stored before LoginHelper runs; a bundle without mid reads as 0 and becomes
		// "0".
		SyzjChannel.userId=mid+"";
		LoginHelper.onLoginSuccess(channel.activity, mid+"", account, channel.callBack);
		channel.reportUserLogin(mid+"");
	}

}
