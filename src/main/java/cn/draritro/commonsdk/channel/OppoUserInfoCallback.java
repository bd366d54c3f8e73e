/*
 * Ends the chain that OppoLoginCallback starts and reads channel state through parent.channel.
 * activity and callBack are therefore those set by the most recent OppoChannel entry point.
 */
package cn.draritro.commonsdk.channel;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.oauth.model.UserInfo;

import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.Logger;

/**
 * Last step of login. It stores the user, reports success and then reports the login.
 */
class OppoUserInfoCallback implements ApiCallback {
	final OppoLoginCallback parent;
	OppoUserInfoCallback(OppoLoginCallback oppoLoginCallback) {
		this.parent=oppoLoginCallback;
	}

	@Override
	public void onFailure(String resultMsg, int resultCode) {
		Logger.log(resultMsg);
		parent.channel.notifyLoginFailed();
	}

	@Override
	public void onSuccess(String resultMsg, int resultCode) {
		// currentUser must be stored first, because onLoginSuccess and reportLogin both read its
		// id and username from it.
		OppoChannel.currentUser = new UserInfo(resultMsg);
		LoginHelper.onLoginSuccess(
				parent.channel.activity, OppoChannel.currentUser.id,
				OppoChannel.currentUser.username, parent.channel.callBack);
		parent.channel.reportLogin(OppoChannel.currentUser.id);
	}
}
