/*
 * Reports a verified login under the "mz" tag on a new thread, with the token the owner passes in.
 * It uses the owner's current activity to get the client instance.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class MeizuTokenTask implements Runnable {
    final MeizuChannel owner;
    final String token;

    MeizuTokenTask(MeizuChannel owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(this.owner.activity)
                .reportLogin(this.token, "mz");
        Looper.loop();
    }
}
