package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

/**
 * Reports the session data for Duoku from a background thread.
 */
class DuokuSessionTask implements Runnable {
    final DuokuChannel channel;
    final String data;

    DuokuSessionTask(DuokuChannel channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Reads channel.activity when the thread runs, not when it is created.
        SdkApiClient.getInstance(channel.activity).reportLogin(data, "duoku");
        Looper.loop();
    }
}
