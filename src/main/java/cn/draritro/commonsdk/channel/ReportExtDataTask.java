/*
 * Runs on the thread that HuaweiSdk.submitExtendData starts, and sends the extended data for the
 * static user ID under channel "huawei" along with the time since login.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class ReportExtDataTask implements Runnable {
	final HuaweiSdk owner;
	final Activity activity;
	final CommonSdkExtendData extendData;
	public ReportExtDataTask(HuaweiSdk huaweiSdk, Activity activity, CommonSdkExtendData extendData) {
		this.owner = huaweiSdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		/** 登录后经过的毫秒数 */
		long loginTimeSeconds = System.currentTimeMillis() - HuaweiSdk.loginTime;
		SdkApiClient.getInstance(activity).submitExtendData(HuaweiSdk.userId, 
					extendData, loginTimeSeconds/1000 + "",
					"huawei");
		AppDeviceInfo.enabled = true;
		Looper.loop();
	}
}
