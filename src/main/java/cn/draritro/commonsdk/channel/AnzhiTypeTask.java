/*
 * Background task that reports an event code for the "anzhi" tag under the static
 * AnzhiSdkAdapter.uid, using the adapter's activity to get the SdkApiClient, then sets
 * AppDeviceInfo.enabled and enters the thread's Looper loop.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class AnzhiTypeTask implements Runnable {
    final AnzhiSdkAdapter channel;
    final int type;

    AnzhiTypeTask(AnzhiSdkAdapter channel, int type) {
        this.channel = channel;
        this.type = type;
    }

    @Override
    public void run() {
        Looper.prepare();

        SdkApiClient.getInstance(channel.activity).reportEvent(AnzhiSdkAdapter.uid, type, "anzhi");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
