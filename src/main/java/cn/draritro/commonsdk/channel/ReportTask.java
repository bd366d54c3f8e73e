package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

import org.json.JSONObject;

/**
 * Sends the QQ pay report to the platform server on a Looper thread.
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
		// The payload is serialized only when the task runs, so changes made to the object before
		// then are included.
		SdkApiClient.getInstance(context.channel.activity).submitJson(json.toString());
		AppDeviceInfo.enabled=true;
		Looper.loop();
	}
}
