/*
 * Reports a ddle login for the given user id through SdkApiClient on a worker thread. It prepares
 * a Looper for the call and quits it afterwards so the thread ends.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class UserIdReportTask implements Runnable {
	
	DevSdkAdapter owner;
	String uid;
	
	UserIdReportTask(DevSdkAdapter owner,String uid){
		this.owner = owner;
		this.uid = uid;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(owner.activity)
				.reportLogin(uid,"ddle");
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
