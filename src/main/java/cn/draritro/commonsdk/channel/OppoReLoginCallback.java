/*
 * First step of the relogin chain that OppoChannel.relogin starts. On success it asks for user
 * info, handled by OppoReUserInfoCallback through this object's channel. On failure it reports -1
 * without logging.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.api.GameCenterSDK;

class OppoReLoginCallback implements ApiCallback {
	final OppoChannel channel;
	final Activity activity;
	OppoReLoginCallback(OppoChannel oppoChannel, Activity act) {
		this.channel=oppoChannel;
		this.activity=act;
	}

	@Override
	public void onFailure(String resultMsg, int resultCode) {
		channel.notifyLoginFailed();
	}

	@Override
	public void onSuccess(String resultMsg, int resultCode) {
		GameCenterSDK.getInstance().doGetUserInfo(
				new OppoReUserInfoCallback(this), activity);
	}
	
}
