/*
 * Background job that reports a Unipay user's extended game data to the SDK server, together with
 * the whole seconds since the last login, and then sets the shared AppDeviceInfo.enabled flag.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class LoginTimeReportRunnable implements Runnable {
	final UnipayChannel owner;
	final CommonSdkExtendData extendData;
	final Activity activity;

	LoginTimeReportRunnable(UnipayChannel owner,
			Activity activity, CommonSdkExtendData extendData) {
		this.owner = owner;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Seconds elapsed since the last login
		long elapsed = System.currentTimeMillis()
				- UnipayChannel.lastLoginTime;
		SdkApiClient.getInstance(this.activity).submitExtendData(
				this.owner.userInfo.getUserId(), extendData, ""
						+ (elapsed / 1000L), "unipay");
		AppDeviceInfo.enabled = true;
		Looper.loop();
	}
}
