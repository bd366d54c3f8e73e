/*
 * Posts one event type for the Uucun user on a worker thread. The user id comes from
 * UucunChannel's static state and the activity from the channel instance.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class UucunStatusTask implements Runnable {
	final int eventType;
	final UucunChannel uuChannel;

	UucunStatusTask(final UucunChannel channel, final int eventType) {
		this.uuChannel = channel;
		this.eventType = eventType;
	}

	@Override
	public void run() {
		// prepare must run before myLooper() below, which returns null on a thread that has no
		// looper.
		Looper.prepare();
		SdkApiClient.getInstance(uuChannel.activity).reportEvent(UucunChannel.uupayUserId, eventType, "uucun");
		AppDeviceInfo.enabled = true;
		// Runs what is already queued, then returns, so the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
