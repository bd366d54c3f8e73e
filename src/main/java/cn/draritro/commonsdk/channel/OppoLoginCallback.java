/*
 * First step of the login chain that OppoChannel.login starts. On success it asks GameCenterSDK
 * for user info; OppoUserInfoCallback handles that and reaches the channel through this object. On
 * failure it logs the message and reports -1.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.api.GameCenterSDK;

import cn.draritro.commonsdk.util.Logger;

class OppoLoginCallback implements ApiCallback {
	final OppoChannel channel;
	final Activity activity;
	OppoLoginCallback(OppoChannel oppoChannel, Activity act) {
	    this.channel=oppoChannel;
	    this.activity=act;
	}

	@Override
	public void onSuccess(String resultMsg, int resultCode) {
		GameCenterSDK.getInstance().doGetUserInfo(
				new OppoUserInfoCallback(this), activity);
	}
	
	@Override
	public void onFailure(String resultMsg, int resultCode) {
		Logger.log(resultMsg);
		channel.notifyLoginFailed();
	}
}
