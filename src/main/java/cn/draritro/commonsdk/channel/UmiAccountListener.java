/*
 * Handles Umi SDK login and logout results for UmiPlatform, storing or clearing gameUser and
 * reporting through the platform's callback.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LoginHelper;

import net.umipay.android.GameUserInfo;
import net.umipay.android.interfaces.AccountCallbackListener;

class UmiAccountListener implements AccountCallbackListener {
	final UmiPlatform owner;

	UmiAccountListener(UmiPlatform umiPlatform) {
		this.owner = umiPlatform;
	}

	@Override
	public void onLogin(int code, GameUserInfo userInfo) {
		if (code == 0 && userInfo != null) {
			owner.gameUser = userInfo;
			// gameUser is stored even when no callback is set, but the success result and the
			// token report both need one; the uid doubles as the reported token.
			if (owner.callBack != null) {
				LoginHelper.onLoginSuccess(owner.activity, owner.gameUser.getUid(), "",
						owner.callBack);
				owner.reportToken(owner.gameUser.getUid());
			}
		} else if (owner.callBack != null) {
			owner.notifyLoginFailed();
		}
	}
	@Override
	public void onLogout(int code) {
		if (code == 0) {
			owner.gameUser = null;
			owner.callBack.onFinish("登出成功", 0);
		} else
			owner.callBack.onFinish("登出失败", -1);
	}
}
