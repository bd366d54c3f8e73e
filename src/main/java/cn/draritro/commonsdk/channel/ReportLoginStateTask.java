/*
 * Runnable that reports a login-state event code, with the shared uid and channel "uc", through
 * SdkApiClient on a thread that then keeps running its Looper.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class ReportLoginStateTask implements Runnable {
	final UcSdkAdapter outer;
	final int code;
	ReportLoginStateTask(UcSdkAdapter outer,int code) {
		this.outer = outer;
		this.code = code;
	}
	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(outer.activity).reportEvent(UcSdkAdapter.uid, code, "uc");
		Looper.loop();
	}
	
}
