/*
 * Sends role data on a worker thread in two ways. It goes to GameCenterSDK through
 * OppoChannel.uploadExtendInfo and to SdkApiClient with the current user id and the whole seconds
 * since the last login or relogin call.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class OppoExtendDataTask implements Runnable{
	final OppoChannel channel;
	final Activity activity;
	final CommonSdkExtendData data;

	OppoExtendDataTask(OppoChannel oppoChannel, Activity act, CommonSdkExtendData extendData) {
		this.channel=oppoChannel;
		this.activity=act;
	    this.data=extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		long used = System.currentTimeMillis() - OppoChannel.loginStartTime;
		channel.uploadExtendInfo(activity,data);
		SdkApiClient.getInstance(activity).submitExtendData(OppoChannel.currentUser.id, data, (used / 1000) + "","oppo");
		AppDeviceInfo.enabled=true;
		Looper.loop();
	}
}
