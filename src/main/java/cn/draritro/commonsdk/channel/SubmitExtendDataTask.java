/*
 * Runnable started by submitExtendData that reports the role data, the shared uid and the seconds
 * since login to SdkApiClient, then sets AppDeviceInfo.enabled.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class SubmitExtendDataTask implements Runnable {
	final UcSdkAdapter outer;
	final Activity activity;
	final CommonSdkExtendData data;
	SubmitExtendDataTask(UcSdkAdapter outer, Activity activity, CommonSdkExtendData data) {
		this.outer = outer;
		this.activity = activity;
		this.data = data;
	}
	@Override
	public void run() {
		Looper.prepare();
		long endtime = System.currentTimeMillis();
		// Whole seconds since login() stamped loginStartTime, e.g. 95,400 ms gives 95; if login
		// never ran, the start is 0 and this becomes seconds since the epoch.
		long time = (endtime - UcSdkAdapter.loginStartTime)/1000;
		SdkApiClient.getInstance(activity).submitExtendData(UcSdkAdapter.uid, data, time+"", "uc");
		AppDeviceInfo.enabled = true;
		Looper.loop();
	}
	
}
