/*
 * Reports one event for the current Wandou player on a worker thread, using the channel's stored
 * activity for the API client.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class WandouStatusTask implements Runnable {
	final int eventType;
	final WandouChannel wChannel;

	WandouStatusTask(final WandouChannel channel, final int eventType) {
		this.wChannel = channel;
		this.eventType = eventType;
	}

	@Override
	public void run() {
		Looper.prepare();
		// 如果已经登录了，才上传服务器，避免乱传
		if (WandouChannel.gamesApi.isLoginned()) {
			// The player id comes from the shared currentPlayer, which the login listeners set
			// separately from the games API's own login state.
			SdkApiClient.getInstance(wChannel.activity).reportEvent(
					WandouChannel.currentPlayer.getId(), eventType, "wandou");
		}

		Looper.loop();
	}

}
