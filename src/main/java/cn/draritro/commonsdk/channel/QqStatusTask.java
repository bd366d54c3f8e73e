/*
 * Reports one event code for the QQ uid on its own thread, then sets AppDeviceInfo.enabled and
 * keeps the thread in a Looper loop.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class QqStatusTask implements Runnable{
	final QqChannel owner;
	final int status;

	QqStatusTask(QqChannel qqChannel, int event) {
		owner=qqChannel;
		status=event;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(owner.activity).reportEvent(QqChannel.qqUser.uid, status,
				"qq");
		AppDeviceInfo.enabled = true;
		Looper.loop();
	}
}
