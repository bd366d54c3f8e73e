/*
 * Reports a Huawei login's user id to the platform server as a Runnable, preparing a Looper for
 * its thread before the blocking request.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class HuaweiLoginReportTask implements Runnable {
	final HuaweiSdk owner;
	final String userId;
	HuaweiLoginReportTask(HuaweiSdk huaweiSdk,String userId){
		this.owner = huaweiSdk;
		this.userId = userId;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(owner.activity).reportLogin(userId,	"huawei");
		Looper.loop();
	}
}
