package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class YaowanExtendDataTask implements Runnable {

	final YaowanSdk adapter;
	final Activity activity;
	final CommonSdkExtendData data;
	
	YaowanExtendDataTask(YaowanSdk adapter, Activity activity, CommonSdkExtendData data) {
		this.adapter = adapter;
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		// Looper.prepare lets code that needs a Looper run on this worker thread. Looper.loop then
		// runs what is already queued and returns, so the thread ends.
		Looper.prepare();
		// Time since login in milliseconds, sent as whole seconds. For example, 65400 ms is sent
		// as "65".
		long elapsed = System.currentTimeMillis() - YaowanSdk.loginStartTime;
		SdkApiClient.getInstance(activity).submitExtendData(
				YaowanSdk.uid, data,  (elapsed / 1000)+"", "yaowan");//提交扩展数据
		AppDeviceInfo.enabled = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
