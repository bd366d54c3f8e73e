package cn.draritro.commonsdk.channel;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.oauth.model.UserInfo;

import cn.draritro.commonsdk.util.LoginHelper;

/**
 * Last step of relogin, matching OppoUserInfoCallback: it stores the user, reports login success
 * and reports the login.
 */
class OppoReUserInfoCallback implements ApiCallback {
	final OppoReLoginCallback parent;
	OppoReUserInfoCallback(OppoReLoginCallback oppoReLoginCallback) {
		this.parent=oppoReLoginCallback;
	}

	@Override
	public void onFailure(String resultMsg, int resultCode) {
		parent.channel.notifyLoginFailed();
	}

	@Override
	public void onSuccess(String resultMsg, int resultCode) {
		OppoChannel.currentUser = new UserInfo(resultMsg);
		LoginHelper.onLoginSuccess(parent.channel.activity,
				OppoChannel.currentUser.id, OppoChannel.currentUser.username,
				parent.channel.callBack);
		// The login report goes out only after the game has been told of the login.
		parent.channel.reportLogin(OppoChannel.currentUser.id);
	}
}
