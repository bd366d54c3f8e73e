/*
 * Handler that binds to the Looper of the thread constructing it and leaves every message to the
 * default Handler handling.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {

    final NdSdkAdapter adapter;

    /**
     * The no-argument Handler constructor needs a Looper on the calling thread and fails on a
     * thread without one.
     */
    MessageHandler(NdSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

}
