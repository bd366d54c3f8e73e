package cn.draritro.commonsdk;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

/**
 * Reports a vivo login's openid to the platform server on a worker thread.
 */
class LoginInfoUploadTask implements Runnable {
	final Activity activity;
	final String openId;

	LoginInfoUploadTask(Activity activity, String openId) {
		this.activity = activity;
		this.openId = openId;
	}

	@Override
	public void run() {
		// The worker gets its own looper. The reply of reportLogin is not read.
		Looper.prepare();
		SdkApiClient.getInstance(activity).reportLogin(openId, "vivo");
		Looper.loop();
	}
}
