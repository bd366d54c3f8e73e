/*
 * Sends a login report to the server on a worker thread; LoginHandler passes the verified Pada
 * role id as the token.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class TokenReportRunnable implements Runnable {
	final String token;
	final PadaPlatform owner;

	TokenReportRunnable(PadaPlatform padaPlatform, String token) {
		this.owner = padaPlatform;
		this.token = token;
	}

	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(owner.activity).reportLogin(token, "pada");
		Looper.loop();
	}
}
