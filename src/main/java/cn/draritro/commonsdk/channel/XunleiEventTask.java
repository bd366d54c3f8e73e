package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class XunleiEventTask implements Runnable {

	final XunleiSdk channel;

	final int event;
	XunleiEventTask(XunleiSdk channel,  int event) {
		this.channel = channel;

		this.event = event;
	}

	@Override
	public void run() {
		// Prepares a Looper so SdkApiClient can be called here. The loop at the end runs what
		// is already queued, then ends with the thread.
		Looper.prepare();

		// Sends the static userId, which is null if no login has succeeded yet.
		SdkApiClient.getInstance(channel.activity).reportEvent(
				XunleiSdk.userId, event, "xunlei");
		AppDeviceInfo.enabled = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
