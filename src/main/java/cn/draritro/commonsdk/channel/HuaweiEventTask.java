/*
 * Runs on the new thread that HuaweiSdk.reportEvent starts: it prepares a Looper, reports the
 * event for the static Huawei user ID under channel "huawei", sets AppDeviceInfo.enabled and then
 * enters the loop.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class HuaweiEventTask implements Runnable {
	final HuaweiSdk owner;
	final int eventType;
	HuaweiEventTask(HuaweiSdk huaweiSdk,int type){
		this.owner = huaweiSdk;
		this.eventType = type;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(owner.activity).reportEvent(HuaweiSdk.userId, 
				eventType, "huawei");
		AppDeviceInfo.enabled = true;
		Looper.loop();
	}
}
