/*
 * Background task that reports a status event for the current static uid under the "tianwan"
 * channel. It builds the API client from the owner's most recently stored activity.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class TianWanStatusTask implements Runnable {
    final TianWanSdk owner;
    final int status;

    TianWanStatusTask(TianWanSdk tianWanSdk, int status) {
        this.owner = tianWanSdk;
        this.status = status;
    }

    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(this.owner.activity).reportEvent(TianWanSdk.uid, this.status, "tianwan");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
