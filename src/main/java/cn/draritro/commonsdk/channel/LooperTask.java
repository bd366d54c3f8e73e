/*
 * Starts a message loop on whatever thread runs it and blocks there; NdSdkAdapter.pay starts one
 * on a new thread after each payment request.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

class LooperTask implements Runnable {

    final NdSdkAdapter adapter;

    LooperTask(NdSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        Looper.prepare();
        Looper.loop();
    }
}
