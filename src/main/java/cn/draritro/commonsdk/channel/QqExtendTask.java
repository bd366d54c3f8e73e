package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;

/**
 * Sends role data for the QQ uid on a background Looper thread.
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
		SdkApiClient.getInstance(activity).submitRoleData(QqChannel.qqUser.uid, extendData, "qq");
		Looper.loop();
	}
}
