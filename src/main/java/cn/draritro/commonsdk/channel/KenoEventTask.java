/*
 * Reports one event for the user the Keno SDK holds when the task runs, tagged "keno", on its own
 * worker thread.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

import com.bykernel.sdk.KenoSDKAPI;

class KenoEventTask implements Runnable {
    final KenoChannel channel;
    final int eventType;

    KenoEventTask(KenoChannel channel, int eventType) {
        this.channel = channel;
        this.eventType = eventType;
    }

    @Override
    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(channel.activity).reportEvent(KenoSDKAPI.DefaultSDK().getUserId(), eventType,"keno");
        AppDeviceInfo.enabled=true;
        // Calling quitSafely before loop makes loop deliver only messages already due and then
        // return, so the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
