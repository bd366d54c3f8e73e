package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

/**
 * Sends a balance request for the given user id on a background thread with a Looper.
 */
class TextTask implements Runnable{
    final OppoChannel channel;
    final String text;

	TextTask(OppoChannel oppoChannel, String userId) {
		this.channel=oppoChannel;
		this.text=userId;
	}

	@Override
	public void run() {
		Looper.prepare();
		// The field named text holds the user id.
		SdkApiClient.getInstance(channel.activity).reportLogin(text,
				"oppo");
		Looper.loop();
	}
}
