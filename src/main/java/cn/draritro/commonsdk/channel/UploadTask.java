package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class UploadTask implements Runnable {
	private final TencentSdkAdapter adapter;
	private final String open_id;
	UploadTask(TencentSdkAdapter adapter, String open_id) {
		this.adapter=adapter;
		this.open_id=open_id;
	}

	@Override
	public void run() {
		// Runs on a new thread. Looper.loop returns once the queue is empty, so the thread ends.
		Looper.prepare();
		SdkApiClient.getInstance(adapter.activity).reportLogin(open_id, "yaowanqq");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
