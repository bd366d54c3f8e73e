package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

/**
 * Reports Uucun role data once with online seconds, tagged "uucun", and then lets the worker
 * thread end.
 */
class UucunExtendDataTask implements Runnable {

	final UucunChannel uuChannel;
	final Activity activity ;
	final CommonSdkExtendData extendData;

	UucunExtendDataTask(final UucunChannel uucun, Activity activity,
			CommonSdkExtendData data) {
		this.uuChannel = uucun;
		this.activity = activity;
		this.extendData = data;
	}

	@Override
	public void run() {
		// Looper.prepare gives this worker thread a message queue so the client call can post
		// handlers; without it Android throws when one is created here.
		Looper.prepare();
		// Elapsed milliseconds since login; if login never ran, loginTime is 0 and this becomes
		// the full epoch time.
		long onlineTime = (System.currentTimeMillis() - UucunChannel.loginTime);
		// online time is reported in seconds
		SdkApiClient.getInstance(activity).submitExtendData(UucunChannel.uupayUserId, extendData, onlineTime / 1000L + "", "uucun");
		// Set after the report call returns and before the looper quits.
		AppDeviceInfo.enabled = true;
		// Looper.loop runs what is already queued, then returns, so this thread ends after the report.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
