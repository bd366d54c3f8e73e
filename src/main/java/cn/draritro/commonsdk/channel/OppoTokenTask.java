package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

/**
 * Reports the login of the given user id on a background thread with a Looper.
 */
class OppoTokenTask implements Runnable{
    final OppoChannel channel;
    final String token;

	OppoTokenTask(OppoChannel oppoChannel, String userId) {
		this.channel=oppoChannel;
		this.token=userId;
	}

	@Override
	public void run() {
		// Nothing quits this looper, so loop() blocks and the thread stays alive after the report.
		Looper.prepare();
		SdkApiClient.getInstance(channel.activity).reportLogin(token,
				"oppo");
		Looper.loop();
	}
}
