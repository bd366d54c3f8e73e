/*
 * Reports an event type to the backend from a background thread. It uses ZenAdapter.userId as read
 * at run time, then sets AppDeviceInfo.enabled and keeps the thread's Looper running.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class ZenEventTask implements Runnable {
    final ZenAdapter adapter;

    final int type;

    ZenEventTask(ZenAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(adapter.activity).reportEvent(ZenAdapter.userId, type, "zen");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
