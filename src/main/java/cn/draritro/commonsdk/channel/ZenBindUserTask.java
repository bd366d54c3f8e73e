/*
 * Reports a login for the given user id to the backend on a background thread. The Looper prepared
 * before the call and run after it lets handlers created during the call get messages.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class ZenBindUserTask implements Runnable {
    final ZenAdapter adapter;

    final String userId;

    ZenBindUserTask(ZenAdapter adapter, String userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(adapter.activity).reportLogin(userId, "zen");
        Looper.loop();
    }
}
