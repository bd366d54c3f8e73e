/*
 * Sends extended game data for the ddle channel on a worker thread, with the session length
 * measured from the adapter's static login time. It then sets AppDeviceInfo.enabled and ends the
 * thread's Looper.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class DdleExtendDataTask implements Runnable {
	
	DevSdkAdapter owner;
	Activity activity;
	CommonSdkExtendData extendData ;
	
	DdleExtendDataTask(DevSdkAdapter owner,Activity activity,CommonSdkExtendData extendData){
		this.owner = owner;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		// If login never ran, loginTimeMillis is 0 and this is the whole epoch time; otherwise,
		// for example, 90500 ms goes out as "90".
		long duration = System.currentTimeMillis() - owner.loginTimeMillis;// 统计登陆时长
		SdkApiClient.getInstance(activity).submitExtendData(
				owner.gameUserId, extendData, duration / 1000 + "", "ddle");
		AppDeviceInfo.enabled = true;
		// Quitting before loop lets loop return once due messages are handled, so the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
