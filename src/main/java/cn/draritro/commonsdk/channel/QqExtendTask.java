package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

/**
 * Sends role data for the QQ uid, with the seconds since login, on a background Looper thread.
 */
class QqExtendTask implements Runnable{
	final QqChannel owner;
	final Activity activity;
	final CommonSdkExtendData extendData;

	QqExtendTask(QqChannel qqChannel, Activity act, CommonSdkExtendData data) {
		owner=qqChannel;
		activity=act;
		extendData=data;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Elapsed seconds use integer division, so 125999 ms becomes "125". If loginStartTime is
		// still 0, the result is seconds since the epoch.
		SdkApiClient.getInstance(activity).submitExtendData(QqChannel.qqUser.uid, extendData,
				"" + ((System.currentTimeMillis() - QqChannel.loginStartTime) / 1000), "qq");
		AppDeviceInfo.enabled = true;
		Looper.loop();
	}
}
