/*
 * Forwards a GameCenterSDK payment result to the channel, which reports 0 on success and -2 on
 * failure through callBack. The message and code are only printed to standard output.
 */
package cn.draritro.commonsdk.channel;

import com.nearme.gamecenter.open.api.ApiCallback;

class OppoPayCallback implements ApiCallback {
	final OppoChannel channel;
	OppoPayCallback(OppoChannel oppoChannel) {
		channel=oppoChannel;
	}
	
	@Override
	public void onFailure(String resultMsg, int resultCode) {
		System.out.println("content.." + resultMsg + "code=" + resultCode);
		channel.notifyPayFailed();
	}

	@Override
	public void onSuccess(String resultMsg, int resultCode) {
		System.out.println("content.." + resultMsg + "code=" + resultCode);
		channel.notifyPaySuccess();
	}
}
