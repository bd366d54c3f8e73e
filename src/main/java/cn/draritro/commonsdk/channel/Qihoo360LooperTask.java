/*
 * Gives the thread that runs it a Looper, then blocks in Looper.loop until that looper is quit.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

class Qihoo360LooperTask implements Runnable {
	final QihooSdk channel;

	Qihoo360LooperTask(QihooSdk qihooSdk) {
		this.channel=qihooSdk;
	}

	@Override
	public void run() {
		Looper.prepare();
		Looper.loop();
	}

}
