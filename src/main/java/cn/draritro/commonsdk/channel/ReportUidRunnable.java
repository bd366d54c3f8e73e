/*
 * Worker-thread job that sends a login report for a Unipay account id to the SDK server;
 * UnipayChannel.reportLogin starts it after a successful login.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class ReportUidRunnable implements Runnable {
	final UnipayChannel owner;
	final String account;

	ReportUidRunnable(UnipayChannel owner, String account) {
		this.owner = owner;
		this.account = account;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(this.owner.activity).reportLogin(
				this.account, "unipay");
		Looper.loop();
	}
}
