/*
 * Handles the result of showing the floating sprite. Success and failure both call
 * OppoChannel.fetchUserInfo, so a user-info report to the account-switch listener follows every
 * attempt to show it.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import com.nearme.gamecenter.open.api.ApiCallback;

class OppoSpriteCallback implements ApiCallback{
	final OppoChannel channel;
	final Activity activity;
	OppoSpriteCallback(OppoChannel oppoChannel, Activity mContext) {
		this.channel=oppoChannel;
		this.activity=mContext;
	}

	@Override
	public void onFailure(String resultMsg, int resultCode) {
		channel.fetchUserInfo(activity);
	}

	@Override
	public void onSuccess(String resultMsg, int resultCode) {
		channel.fetchUserInfo(activity);
	}

}
