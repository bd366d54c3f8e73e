/*
 * Worker-thread job that reports an event of the given type for the cached ThreeKSdk user id,
 * under the channel name "3k".
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class ReportRunnable implements Runnable {
	final ThreeKSdk channel;
	final int type;

	ReportRunnable(ThreeKSdk threeKSdk, int type) {
		this.channel = threeKSdk;
		this.type = type;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(this.channel.activity)
				.reportEvent(ThreeKSdk.cachedUid, this.type, "3k");
		Looper.loop();
	}
}
