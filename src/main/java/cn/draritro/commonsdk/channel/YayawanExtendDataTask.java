/*
 * Submits extend data for the YayawanSdk instance's uid on a worker thread, along with the seconds
 * since the static loginTime. Nothing is sent when the uid is empty or the data is null.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class YayawanExtendDataTask implements Runnable {

	final YayawanSdk sdk;
	final CommonSdkExtendData data;
	final Activity activity;
	
	YayawanExtendDataTask(YayawanSdk sdk, CommonSdkExtendData data, Activity activity) {
		this.sdk = sdk;
		this.data = data;
		this.activity = activity;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Elapsed milliseconds become whole seconds as text; for example, 65400 ms gives "65".
		long elapsed = System.currentTimeMillis() - YayawanSdk.loginTime;
		if(!TextUtils.isEmpty(sdk.uid)&&data!=null)
		SdkApiClient.getInstance(activity).submitExtendData(sdk.uid, data, (elapsed / 1000) + "", "yayawan");
		AppDeviceInfo.enabled = true;
		Looper.loop();
	}
}
