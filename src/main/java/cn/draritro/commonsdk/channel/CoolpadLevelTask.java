/*
 * Reports a level event of the given type for the Coolpad user on a worker thread, then sets
 * AppDeviceInfo.enabled.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class CoolpadLevelTask implements Runnable {
	
	CoolpadChannel owner;
	int type;
	
	CoolpadLevelTask(CoolpadChannel owner,int type){
		this.owner = owner;
		this.type = type;
	}

	@Override
	public void run() {
		// Gives this thread a Looper for the duration of the SdkApiClient call.
		Looper.prepare();
		SdkApiClient.getInstance(owner.activity).reportEvent(owner.userId, type, "coolpad");
		AppDeviceInfo.enabled = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
