/*
 * Sends one event code for OppoChannel.currentUser to SdkApiClient under the "oppo" tag, on
 * whatever thread runs it; a login must have set currentUser first.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class EventTask implements Runnable{
    final OppoChannel channel;
    final int code;
    
	EventTask(OppoChannel oppoChannel, int event) {
		this.channel=oppoChannel;
		this.code=event;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(channel.activity).reportEvent(OppoChannel.currentUser.id, code,
				"oppo");
		Looper.loop();
	}
}
