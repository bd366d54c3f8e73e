package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

/**
 * Sends the given string, the user's uid, through reportLogin on a background Looper thread.
 */
class QqTokenTask implements Runnable{
	final QqChannel owner;
	final String token;

	QqTokenTask(QqChannel qqChannel, String token) {
		owner=qqChannel;
		this.token=token;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(owner.activity).reportLogin(token,"qq");
		Looper.loop();
	}
}
