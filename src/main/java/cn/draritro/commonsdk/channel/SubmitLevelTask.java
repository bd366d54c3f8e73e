/*
 * Reports the role level with the shared login's open_id on the background thread that reportEvent
 * starts. It prepares a Looper before the request and runs that Looper's loop afterwards.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class SubmitLevelTask implements Runnable {
	private final TencentSdkAdapter adapter;
	private final int level;

	SubmitLevelTask(TencentSdkAdapter adapter,int level) {
		this.adapter=adapter;
		this.level=level;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(adapter.activity).reportEvent(TencentSdkAdapter.loginRet.open_id, level,"yaowanqq");
		AppDeviceInfo.enabled = true;
		Looper.loop();
	}
}
