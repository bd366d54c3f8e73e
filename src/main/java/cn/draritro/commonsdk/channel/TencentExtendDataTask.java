/*
 * Submits game extend data on the background thread that submitExtendData starts only once a login
 * with an open_id exists. It prepares a Looper before the call and loops afterwards.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class TencentExtendDataTask implements Runnable {
	private final TencentSdkAdapter adapter;
	private final Activity activity;
	private final CommonSdkExtendData extendData;

	TencentExtendDataTask(TencentSdkAdapter adapter,Activity activity, CommonSdkExtendData data) {
		this.adapter=adapter;
		this.activity=activity;
		this.extendData=data;
	}

	@Override
	public void run() {
		Looper.prepare();
		// The third argument is whole seconds since the last login call: a login at 1,000,000 ms
		// and a current time of 1,095,500 ms give 95.
		SdkApiClient.getInstance(activity).submitExtendData(TencentSdkAdapter.loginRet.open_id, extendData,((System.currentTimeMillis() - TencentSdkAdapter.loginTime) / 1000) + "",
				"yaowanqq");
		AppDeviceInfo.enabled = true;
		Looper.loop();
	}
}
