package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

/**
 * Sends the level for the current static userId, which may be null before login.
 */
class SyzjLevelReportTask implements Runnable {
	final SyzjChannel channel;
	final int level;
	SyzjLevelReportTask(SyzjChannel channel,int level){
		this.channel=channel;
		this.level=level;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(channel.activity).reportEvent(SyzjChannel.userId, level, "syzj");
		AppDeviceInfo.enabled = true;
		// Looper.loop runs what is already queued and returns, so the thread ends after the report.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
