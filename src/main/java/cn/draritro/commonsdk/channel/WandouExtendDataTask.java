/*
 * Sends extra game data for the current Wandou player on a worker thread, with online time in
 * whole seconds since WandouChannel.loginTime; for example, 61,999 ms gives "61".
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class WandouExtendDataTask implements Runnable {

	final WandouChannel wandouChannel;
	final Activity activity ;
	final CommonSdkExtendData extendData;

	WandouExtendDataTask(final WandouChannel wandou, Activity activity,
			CommonSdkExtendData data) {
		this.wandouChannel = wandou;
		this.activity = activity;
		this.extendData = data;
	}

	@Override
	public void run() {
		Looper.prepare();
		long onlineTime = (System.currentTimeMillis() - WandouChannel.loginTime);
		// With no signed-in player nothing is sent, though AppDeviceInfo.enabled is still set.
		if (WandouChannel.currentPlayer != null) {
			// online time is reported in seconds
			SdkApiClient.getInstance(activity).submitExtendData(WandouChannel.currentPlayer.getId(), extendData, onlineTime / 1000L + "", "wandou");
		}
		AppDeviceInfo.enabled = true;
		Looper.loop();
	}
}
