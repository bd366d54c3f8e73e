/*
 * Background task that reports an event code for the "duoku" tag under the static
 * DuokuChannel.userId, then enters the thread's Looper loop. The id is passed as is and is null
 * before any login.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class DuokuTypeTask implements Runnable {
    final DuokuChannel channel;
    final int type;

    DuokuTypeTask(DuokuChannel channel, int type) {
        this.channel = channel;
        this.type = type;
    }

    @Override
    public void run() {
        Looper.prepare();

        SdkApiClient.getInstance(channel.activity).reportEvent(DuokuChannel.userId, type, "duoku");
        Looper.loop();
    }
}
