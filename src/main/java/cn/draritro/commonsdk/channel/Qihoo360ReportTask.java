/*
 * Prepares a Looper on its worker thread and reports the login of QihooSdk.userInfo's id, which
 * must be non-null, then loops until the looper is quit.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class Qihoo360ReportTask implements Runnable {
	final QihooSdk channel;
	Qihoo360ReportTask(QihooSdk qihooSdk) {
		this.channel=qihooSdk;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(channel.activity).reportLogin(QihooSdk.userInfo.getId(), "360");
		Looper.loop();
	}

}
