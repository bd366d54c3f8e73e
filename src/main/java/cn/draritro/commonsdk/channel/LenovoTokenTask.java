/*
 * Reports a verified login to the backend on a thread started by LenovoChannel.submitToken. The
 * token passed in is the uid returned by verification.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class LenovoTokenTask implements Runnable {
    final LenovoChannel owner;
    final String token;

    LenovoTokenTask(LenovoChannel owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(owner.activity)
            .reportLogin(token, LenovoChannel.channelName);
        Looper.loop();
    }
}
