package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.util.AppDeviceInfo;

import org.json.JSONObject;

/**
 * Runs on a Looper thread and only sets AppDeviceInfo.enabled.
 */
class ReportTask implements Runnable{
	final QqPayCallback context;
	final JSONObject json;
	ReportTask(QqPayCallback qqPayCallback, JSONObject object) {
		context=qqPayCallback;
		json=object;
	}

	@Override
	public void run() {
		Looper.prepare();
		AppDeviceInfo.enabled=true;
		Looper.loop();
	}
}
