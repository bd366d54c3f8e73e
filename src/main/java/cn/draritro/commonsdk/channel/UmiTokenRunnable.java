/*
 * Sends a login report on a worker thread; UmiAccountListener passes the logged-in uid as the
 * token.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class UmiTokenRunnable implements Runnable {
	final String token;
	final UmiPlatform owner;

	UmiTokenRunnable(UmiPlatform umiPlatform, String token) {
		this.owner = umiPlatform;
		this.token = token;
	}

	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(owner.activity).reportLogin(token, "umi");
		Looper.loop();
	}
}
