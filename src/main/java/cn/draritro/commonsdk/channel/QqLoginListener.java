package cn.draritro.commonsdk.channel;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import cn.draritro.commonsdk.util.LoginHelper;

import org.json.JSONObject;

class QqLoginListener implements IUiListener {
	final QqChannel sdk;

	QqLoginListener(QqChannel qqChannel) {
		sdk=qqChannel;
	}

	/**
	 * The response is cast to JSONObject; optString leaves absent fields as empty strings.
	 */
	@Override
	public void onComplete(Object response) {
		// 保存QQ登录返回的令牌信息
		JSONObject json = (JSONObject) response;
		QqChannel.qqUser.openid = json.optString("openid");
		// The openid also serves as the uid, so createOrder works only after this.
		QqChannel.qqUser.uid = QqChannel.qqUser.openid;
		QqChannel.qqUser.accessToken = json.optString("access_token");
		QqChannel.qqUser.payToken = json.optString("pay_token");
		QqChannel.qqUser.pf = json.optString("pf");
		QqChannel.qqUser.pkey = json.optString("pfkey");
		// The uid is sent both as the id and as the name.
		LoginHelper.onLoginSuccess(sdk.activity, QqChannel.qqUser.uid,
				QqChannel.qqUser.uid, sdk.callBack);
		sdk.queryBalance(QqChannel.qqUser.uid);
	}

	@Override
	public void onError(UiError error) {
		sdk.notifyRelogin(error.errorCode);
	}

	/**
	 * A cancelled login sends nothing to the callback.
	 */
	@Override
	public void onCancel() {
	}
}
