/*
 * Sends a login payload through SdkApiClient on a worker thread prepared with a looper; the loop
 * then blocks, so the thread stays alive afterwards.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class StringSubmitTask implements Runnable {
    final Game2324Channel owner;
    final String payload;
    StringSubmitTask(Game2324Channel owner, String payload) {
        this.owner = owner;
        this.payload = payload;
    }

    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(this.owner.activity).reportLogin(this.payload, "3g");
        Looper.loop();
    }
}
