/*
 * Runnable that sends a login token to SdkApiClient.reportLogin with the fixed second argument
 * "0", on a worker thread that prepares a Looper first.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class XunleiTokenTask implements Runnable {

	final XunleiSdk channel;

	final String token;

	XunleiTokenTask(XunleiSdk channel, String token) {
		this.channel = channel;
		this.token = token;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(channel.activity).reportLogin(
				token, "0");

		Looper.loop();
	}
}
