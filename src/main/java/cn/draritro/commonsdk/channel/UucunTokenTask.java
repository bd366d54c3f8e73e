/*
 * Sends a login token for the Uucun channel to the SDK server on a worker thread. It builds the
 * API client from the channel instance's current activity.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class UucunTokenTask implements Runnable {
	final String token;
	final UucunChannel uuChannel;
	UucunTokenTask(final UucunChannel channel, final String token) {
		this.uuChannel = channel;
		this.token = token;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(uuChannel.activity).reportLogin(
				token, "uucun");
		Looper.loop();
	}
}
