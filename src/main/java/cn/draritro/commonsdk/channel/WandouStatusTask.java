package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class WandouStatusTask implements Runnable {
	final int requestId;
	final WandouChannel wChannel;

	WandouStatusTask(final WandouChannel channel, final int requestId) {
		this.wChannel = channel;
		this.requestId = requestId;
	}

	@Override
	public void run() {
		Looper.prepare();
		// 如果已经登录了，才上传服务器，避免乱传
		if (WandouChannel.gamesApi.isLoginned()) {
			SdkApiClient.getInstance(wChannel.activity).reportEvent(
					WandouChannel.currentPlayer.getId(), requestId, "wandou");
		}

		// Blocks forever whether or not anything was reported.
		Looper.loop();
	}

}
