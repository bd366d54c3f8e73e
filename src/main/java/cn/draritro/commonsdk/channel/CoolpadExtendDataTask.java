/*
 * Sends extended game data for the Coolpad channel on a worker thread, together with the seconds
 * since the owner's recorded login time. It then sets AppDeviceInfo.enabled and lets the thread's
 * Looper end.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class CoolpadExtendDataTask implements Runnable {
	
	CoolpadChannel owner;
	Activity activity;
	CommonSdkExtendData extendData ;
	
	CoolpadExtendDataTask(CoolpadChannel owner,Activity activity,CommonSdkExtendData extendData){
		this.owner = owner;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Milliseconds since login become whole seconds below: 125400 ms is sent as "125".
		long duration = System.currentTimeMillis()-owner.loginTime;//统计登陆时长
		SdkApiClient.getInstance(activity).submitExtendData(owner.userId, extendData, duration/1000+"", "coolpad");
		AppDeviceInfo.enabled = true;
		// quitSafely before loop makes loop deliver only messages already due and then return, so
		// the thread finishes instead of blocking forever.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
