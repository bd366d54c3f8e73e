/*
 * Reports a status event for the logged-in Pada role on a worker thread started by reportEvent,
 * and does nothing when no role id is set.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.SdkApiClient;

class StatusReportRunnable implements Runnable {
	final int status;
	final PadaPlatform owner;

	StatusReportRunnable(PadaPlatform padaPlatform, int status) {
		this.owner = padaPlatform;
		this.status = status;
	}

	public void run() {
		Looper.prepare();
		if (!TextUtils.isEmpty(owner.roleId))
			SdkApiClient.getInstance(this.owner.activity).reportEvent(owner.roleId,
					this.status, "pada");
		Looper.loop();
	}
}
