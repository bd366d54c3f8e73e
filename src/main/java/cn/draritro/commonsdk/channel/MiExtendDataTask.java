/*
 * Sends extended role data to the backend under channel "mi" from a thread started by
 * MiSdkAdapter.submitExtendData. It also sends the whole seconds since MiSdkAdapter.login stamped
 * loginStartTime, then sets AppDeviceInfo.enabled.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class MiExtendDataTask implements Runnable {
	final MiSdkAdapter adapter;
	final Activity activity;
	final CommonSdkExtendData extendData;

	MiExtendDataTask(MiSdkAdapter adapter, Activity activity,
			CommonSdkExtendData extendData) {
        this.adapter = adapter;
		this.activity = activity;
		this.extendData = extendData;
	}

	public void run() {
		Looper.prepare();
		// This is milliseconds since login, and long division truncates it, so 125999 ms is sent
		// as "125". If login never ran, loginStartTime is 0 and the value is seconds since the
		// epoch.
		long duration = System.currentTimeMillis() - MiSdkAdapter.loginStartTime;
		SdkApiClient.getInstance(activity).submitExtendData(MiSdkAdapter.currentAccount.getUid() + "",
				extendData, (duration / 1000L) + "", "mi");
		AppDeviceInfo.enabled = true;
		Looper.loop();
	}
}
