package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

/**
 * Reports a 3k login uid in the background. The thread ends after the report.
 */
class ThreeKUidUploadTask implements Runnable {
    final ThreeKSdk adapter;
	final String uid;

	ThreeKUidUploadTask(ThreeKSdk adapter, String uid) {
        this.adapter = adapter;
		this.uid = uid;
	}

	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(adapter.activity).reportLogin(uid, "3k");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
