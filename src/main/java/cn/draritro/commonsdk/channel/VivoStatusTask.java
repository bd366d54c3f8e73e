/*
 * Reports one event type for VivoChannel.userId on a new thread, building the API client from the
 * channel's most recently stored activity. It also sets AppDeviceInfo.enabled.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class VivoStatusTask implements Runnable {
	final int eventType;
	final VivoChannel vivoChannel;

	VivoStatusTask(final VivoChannel channel, final int eventType) {
		this.vivoChannel = channel;
		this.eventType = eventType;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(vivoChannel.activity).reportEvent(VivoChannel.userId, eventType, "vivo");
		AppDeviceInfo.enabled = true;
		Looper.loop();
	}

}
