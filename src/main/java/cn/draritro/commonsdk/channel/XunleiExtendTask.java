/*
 * Runnable that sends a game's extended data to SdkApiClient on a worker thread, tagged with the
 * stored user id and the seconds since login.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class XunleiExtendTask implements Runnable {

	final XunleiSdk channel;

	final Activity activity;
	final CommonSdkExtendData extendData;

	XunleiExtendTask(XunleiSdk channel, Activity activity,
			CommonSdkExtendData extendData) {
		this.channel = channel;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		// loginTime is in milliseconds and the division truncates to whole seconds. For example,
		// 125,400 ms becomes "125".
		long elapsed = System.currentTimeMillis() - XunleiSdk.loginTime;

		SdkApiClient.getInstance(activity).submitExtendData(XunleiSdk.userId,
				extendData, String.valueOf(elapsed / 1000),
				"xunlei");
		AppDeviceInfo.enabled = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
