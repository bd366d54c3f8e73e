/*
 * Receives NiuxMobileGame callbacks for a XunleiSdk and turns them into CommonSdkCallBack results.
 * Init results go to the callback given at construction, and login results go to the channel's
 * current callBack. The other overrides only call the superclass.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LoginHelper;

import com.xunlei.niux.mobilegame.sdk.listener.NiuxMobileGameListener;
import com.xunlei.niux.mobilegame.sdk.vo.User;

class XunleiListener extends NiuxMobileGameListener {
	final XunleiSdk channel;

	final CommonSdkCallBack callBack;

	XunleiListener(XunleiSdk channel, CommonSdkCallBack back) {
		this.channel = channel;
		this.callBack = back;
	}

	@Override
	public void onSDKInitialized(int resultCode) {
		super.onSDKInitialized(resultCode);
		// Only resultCode 200 counts as an init success, with status 0. Every other code reports
		// status -1.
		if (resultCode == 200) {
			callBack.onFinish("初始化成功", 0);
		} else {
			callBack.onFinish("初始化失败", -1);
		}
	}

	@Override
	public void onLoginFinish(int resultCode, User user) {
		super.onLoginFinish(resultCode, user);
		// On code 0 it reports success through LoginHelper, stores the uid in the static userId
		// that the tasks read, and starts the login report. Any other code sends a failure through
		// notifyLoginFailed.
		if (resultCode == 0) {
			LoginHelper.onLoginSuccess(channel.activity,
					user.getUid(), user.getName(), channel.callBack);
			XunleiSdk.userId = user.getUid();
			channel.reportLogin(user.getUid());
		} else {
			channel.notifyLoginFailed();
		}
	}

	@Override
	public void onLogout() {
		super.onLogout();
	}

	@Override
	public void onAcitvityFinish() {
		super.onAcitvityFinish();
	}

	@Override
	public void onChargeStart(int businessCode, String thirdTradeNo,
			String info) {
		super.onChargeStart(businessCode, thirdTradeNo, info);
	}

	@Override
	public void onChargeFinish(int resultCode, String thirdTradeNo, String info) {
		super.onChargeFinish(resultCode, thirdTradeNo, info);
	}
}
