/*
 * Reports a Mogoo login uid to the backend under channel "mogoo", on a thread that
 * MogooSdkAdapter.uploadUid starts after each completed login.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class MogooUidUploadTask implements Runnable {
    final MogooSdkAdapter adapter;
    final String uid;
    MogooUidUploadTask(MogooSdkAdapter adapter, String uid) {
        this.adapter = adapter;
        this.uid = uid;
    }

    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(adapter.activity).reportLogin(uid, "mogoo");
        Looper.loop();
    }
}
