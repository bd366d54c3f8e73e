/*
 * Submits role extend data for the logged-in Pada role on a worker thread, tagged with the seconds
 * elapsed since the last login started.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class ExtendDataRunnable implements Runnable {
	final PadaPlatform owner;
	final CommonSdkExtendData extendData;
	final Activity activity;

	ExtendDataRunnable(PadaPlatform padaPlatform, CommonSdkExtendData extendData, Activity activity) {
		this.owner = padaPlatform;
		this.extendData = extendData;
		this.activity = activity;
	}

	public void run() {
		Looper.prepare();
		// Elapsed milliseconds since PadaPlatform.login, divided by 1000 and sent as a string, so
		// 125400 ms becomes "125".
		long timeOffset = System.currentTimeMillis()
				- PadaPlatform.loginStartTime;

		if ((!TextUtils.isEmpty(owner.roleId)) && (this.extendData != null))
			SdkApiClient.getInstance(this.activity).submitExtendData(owner.roleId, this.extendData, ""
					+ timeOffset / 1000L, "pada");
		AppDeviceInfo.enabled = true;
		Looper.loop();
	}
}
