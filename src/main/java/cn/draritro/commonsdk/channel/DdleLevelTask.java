/*
 * Reports a level event of the given type for the ddle user id on a worker thread, then sets
 * AppDeviceInfo.enabled.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class DdleLevelTask implements Runnable {
	
	DevSdkAdapter owner;
	int type;
	
	DdleLevelTask(DevSdkAdapter owner,int type){
		this.owner = owner;
		this.type = type;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Reads the static gameUserId, so it reports whatever user logged in last, or an empty id
		// before any login.
		SdkApiClient.getInstance(owner.activity).reportEvent(owner.gameUserId, type, "ddle");
		AppDeviceInfo.enabled = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
