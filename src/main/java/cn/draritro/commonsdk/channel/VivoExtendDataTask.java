/*
 * Sends extra game data for the Vivo user on a worker thread, with the time since
 * VivoChannel.loginTime in whole seconds; for example, 125,400 ms becomes "125". It then quits its
 * looper safely, so Looper.loop returns and the thread can end.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class VivoExtendDataTask implements Runnable {

	final VivoChannel vivoChannel;
	final Activity activity ;
	final CommonSdkExtendData extendData;

	VivoExtendDataTask(final VivoChannel channel, Activity activity,
			CommonSdkExtendData data) {
		this.vivoChannel = channel;
		this.activity = activity;
		this.extendData = data;
	}

	@Override
	public void run() {
		Looper.prepare();
		long onlineTime = (System.currentTimeMillis() - VivoChannel.loginTime);
		// online time is reported in seconds
		SdkApiClient.getInstance(activity).submitExtendData(VivoChannel.userId, extendData, onlineTime / 1000L + "", "vivo");
		AppDeviceInfo.enabled = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
