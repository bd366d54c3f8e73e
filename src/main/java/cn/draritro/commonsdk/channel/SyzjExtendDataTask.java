/*
 * Uploads the extend data on a worker thread with the seconds elapsed since the last login, then
 * lets the thread's looper drain its queue and return.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class SyzjExtendDataTask implements Runnable {
	
	final SyzjChannel channel;
	final Activity activity;
	final CommonSdkExtendData extendData;
	SyzjExtendDataTask(SyzjChannel channel,Activity activity,CommonSdkExtendData data){
		this.channel = channel;
		this.activity = activity;
		this.extendData = data;
	}

	@Override
	public void run() {
		Looper.prepare();
		long now = System.currentTimeMillis();
		// Milliseconds since login, sent as whole seconds: 95,500 ms becomes "95"; a loginTime
		// still at 0 gives seconds since the epoch.
		long time = now-SyzjChannel.loginTime;
		SdkApiClient.getInstance(activity).submitExtendData(SyzjChannel.userId,extendData,time/1000+"","syzj");
		AppDeviceInfo.enabled = true;
		// Runs what is already queued, then returns; the upload's thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
