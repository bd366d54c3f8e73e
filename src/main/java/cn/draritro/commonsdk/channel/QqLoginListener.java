package cn.draritro.commonsdk.channel;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.LoginHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the QQ login dialog result and fills the shared static QQ user record.
 */
class QqLoginListener implements IUiListener {
	final QqChannel sdk;

	QqLoginListener(QqChannel qqChannel) {
		sdk=qqChannel;
	}

	/**
	 * Any missing key throws JSONException before the success callback, which then reports -1. A
	 * partial response therefore never reaches onLoginSuccess, although fields read before the
	 * failure stay set.
	 */
	@Override
	public void onComplete(Object response) {
		try {
			// 保存QQ登录返回的令牌信息
			JSONObject json = new JSONObject(response.toString());
			QqChannel.qqUser.openid = json.getString("openid");
			// The openid also serves as the uid, so createOrder works only after this.
			QqChannel.qqUser.uid = QqChannel.qqUser.openid;
			QqChannel.qqUser.accessToken = json.getString("access_token");
			QqChannel.qqUser.payToken = json.getString("pay_token");
			// expires_in is read only to require its presence, and the value is discarded.
			json.getString("expires_in");
			QqChannel.qqUser.pf = json.getString("pf");
			QqChannel.qqUser.pkey = json.getString("pfkey");
			// The uid is sent both as the id and as the name.
			LoginHelper.onLoginSuccess(sdk.activity, QqChannel.qqUser.uid,
					QqChannel.qqUser.uid, sdk.callBack);
			// The login is reported only after the success callback has been issued.
			sdk.reportLogin(QqChannel.qqUser.uid);
		} catch (JSONException e) {
			e.printStackTrace();
			sdk.notifyRelogin(-1);
		}
	}

	@Override
	public void onError(UiError error) {
		Logger.log(error);
		sdk.notifyRelogin(error.errorCode);
	}

	/**
	 * Cancel is reported with code 2.
	 */
	@Override
	public void onCancel() {
		sdk.notifyRelogin(2);
	}
}
