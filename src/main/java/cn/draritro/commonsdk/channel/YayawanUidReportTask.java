/*
 * Reports a login for the given uid on a worker thread through the sdk's current activity, then
 * enters the thread's Looper loop.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class YayawanUidReportTask implements Runnable {

	final YayawanSdk sdk;
	final String uid;
	YayawanUidReportTask(YayawanSdk sdk, String uid) {
		this.sdk = sdk;
		this.uid = uid;
	}
	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(sdk.activity).reportLogin(uid, "yayawan");
		Looper.loop();
	}
}
