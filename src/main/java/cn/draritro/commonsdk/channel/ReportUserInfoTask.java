/*
 * Runnable started by reportUserInfo that sends the given user data to SdkApiClient.reportLogin
 * with channel "uc", on a thread given its own Looper.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class ReportUserInfoTask implements Runnable {
	final UcSdkAdapter outer;
	final String data;
	ReportUserInfoTask(UcSdkAdapter outer,String data) {
		this.outer = outer;
		this.data = data;
	}
	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(outer.activity).reportLogin(data, "uc");
		Looper.loop();
	}
	
}
