/*
 * Reports a status event under the logged-in Umi uid on a worker thread, skipping it when no user
 * is set; quitSafely lets the thread finish afterwards.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class UmiStatusRunnable implements Runnable {
	final int status;
	final UmiPlatform owner;

	UmiStatusRunnable(UmiPlatform umiPlatform, int status) {
		this.owner = umiPlatform;
		this.status = status;
	}

	public void run() {
		Looper.prepare();
		if (owner.gameUser != null)
			SdkApiClient.getInstance(this.owner.activity).reportEvent(
					owner.gameUser.getUid(), status, "umi");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
