/*
 * Receives the result of the upload started by OppoChannel.uploadExtendInfo; both outcomes are
 * dropped, so nothing reaches the game.
 */
package cn.draritro.commonsdk.channel;

import com.nearme.gamecenter.open.api.ApiCallback;

class OppoExtendCallback implements ApiCallback{
	final OppoChannel channel;
	OppoExtendCallback(OppoChannel oppoChannel) {
		this.channel=oppoChannel;
	}

	@Override
	public void onFailure(String resultMsg, int resultCode) {
	}

	@Override
	public void onSuccess(String resultMsg, int resultCode) {
	}

}
