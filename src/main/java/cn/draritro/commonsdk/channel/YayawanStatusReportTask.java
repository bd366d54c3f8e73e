/*
 * Reports a status event for the sdk instance's uid on a worker thread, skipping the request when
 * the uid is empty. It then enters the thread's Looper loop.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.SdkApiClient;

class YayawanStatusReportTask implements Runnable {

	final YayawanSdk sdk;
	final int status;
	
	YayawanStatusReportTask(YayawanSdk sdk, int status) {
		this.sdk = sdk;
		this.status = status;
	}

	@Override
	public void run() {
		Looper.prepare();
		if(!TextUtils.isEmpty(sdk.uid))
		SdkApiClient.getInstance(sdk.activity).reportEvent(sdk.uid, status, "yayawan");
		Looper.loop();
	}
}
