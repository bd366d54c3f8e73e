/*
 * Reports a login for the given uid to the server on a worker thread, using the adapter's current
 * activity, after preparing a Looper for that thread.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class YaowanUidReportTask implements Runnable {

	final YaowanSdk adapter;
    final String uid;
	
	YaowanUidReportTask(YaowanSdk adapter, String uid) {
		this.adapter = adapter;
		this.uid = uid;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(adapter.activity).reportLogin(uid, "yaowan");
		Looper.loop();
	}
}
