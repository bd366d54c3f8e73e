/*
 * Reports the given uid's login on a worker thread that prepares a Looper first and then blocks in
 * Looper.loop until it is quit.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class SyzjUserReportTask implements Runnable {
	
	final SyzjChannel channel;
	final String uid;
	SyzjUserReportTask(SyzjChannel channel,String uid){
		this.channel = channel;
		this.uid = uid;
	}

	@Override
	public void run() {
		Looper.prepare();
		SdkApiClient.getInstance(channel.activity).reportLogin(uid,"syzj");
		Looper.loop();
	}

}
