/*
 * Background task for QihooSdk event reports under channel "360", following the HuaweiEventTask
 * pattern but using the ID from QihooSdk.userInfo.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class Qihoo360EventTask implements Runnable {
	final QihooSdk owner;
	final int type;
	public Qihoo360EventTask(QihooSdk qihooSdk,int type){
		this.owner = qihooSdk;
		this.type = type;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(owner.activity).reportEvent(QihooSdk.userInfo.getId(),type,	"360");
		AppDeviceInfo.enabled = true;
		// Calling quitSafely before loop lets loop handle messages that are already due and then
		// return, so the thread can finish.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
