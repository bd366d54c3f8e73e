/*
 * Sends a status event for the static Yaowan uid to the server on a worker thread. It then sets
 * AppDeviceInfo.enabled and enters Looper.loop on that thread.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class YaowanStatusReportTask implements Runnable {

	final YaowanSdk adapter;
	final int status;
	
	YaowanStatusReportTask(YaowanSdk adapter, int status) {
		this.adapter = adapter;
		this.status = status;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(adapter.activity).reportEvent(
				YaowanSdk.uid, status, "yaowan");
		AppDeviceInfo.enabled = true;
		Looper.loop();
	}
}
