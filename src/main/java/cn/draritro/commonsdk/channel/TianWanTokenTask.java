/*
 * Background task that reports a completed login to the common server under the "tianwan" channel.
 * TianWanSdk.uploadToken starts it with the verified uid as the token.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class TianWanTokenTask implements Runnable {
    final TianWanSdk owner;
    final String token;

    TianWanTokenTask(TianWanSdk tianWanSdk, String token) {
        this.owner = tianWanSdk;
        this.token = token;
    }

    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(this.owner.activity).reportLogin(this.token, "tianwan");
        Looper.loop();
    }
}
