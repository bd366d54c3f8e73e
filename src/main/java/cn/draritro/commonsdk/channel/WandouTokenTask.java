/*
 * Sends the string passed in, which WandouChannel.reportUserId fills with the player id, to the
 * SDK server as the Wandou login report on a worker thread.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class WandouTokenTask implements Runnable {
	final String token;
	final WandouChannel wChannel;

	WandouTokenTask(final WandouChannel channel, final String token) {
		this.wChannel = channel;
		this.token = token;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(wChannel.activity).reportLogin(
				token, "wandou");
		Looper.loop();
	}
}
