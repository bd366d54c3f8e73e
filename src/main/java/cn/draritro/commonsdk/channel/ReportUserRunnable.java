/*
 * Worker-thread job that reports an event at the given level for the current Unipay user;
 * UnipayChannel.reportEvent starts it.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class ReportUserRunnable implements Runnable {
	final UnipayChannel owner;
	final int level;

	ReportUserRunnable(UnipayChannel owner, int level) {
		this.owner = owner;
		this.level = level;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Without a logged-in user nothing is sent, and the thread ends here without calling
		// Looper.loop.
		if ((this.owner.userInfo == null)
				|| (TextUtils.isEmpty(this.owner.userInfo.getUserId()))) {
			return;
		}
		SdkApiClient.getInstance(this.owner.activity)
				.reportEvent(this.owner.userInfo.getUserId(),
						this.level, "unipay");
		AppDeviceInfo.enabled = true;
		Looper.loop();
	}
}
