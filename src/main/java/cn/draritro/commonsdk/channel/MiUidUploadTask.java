package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

/**
 * Reports a successful Mi login uid on a background thread.
 */
class MiUidUploadTask implements Runnable {
	final MiSdkAdapter adapter;
	final String uid;

	MiUidUploadTask(MiSdkAdapter adapter, String uid) {
        this.adapter = adapter;
		this.uid = uid;
	}

	public void run() {
		// The Looper is prepared before the client call, and Looper.loop returns once the queue
		// is empty, so this thread ends after the report.
		Looper.prepare();
		SdkApiClient.getInstance(adapter.activity).reportLogin(uid, "mi");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
