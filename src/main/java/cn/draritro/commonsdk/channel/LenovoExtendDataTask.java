/*
 * Sends extra player data to the backend on a thread started by LenovoChannel.submitExtendData. It
 * tags the data with the verified uid and the whole seconds elapsed since the last login. A Looper
 * is prepared before the synchronous backend call.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class LenovoExtendDataTask implements Runnable {
    final LenovoChannel owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    LenovoExtendDataTask(LenovoChannel owner, Activity activity, CommonSdkExtendData extendData) {
        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Seconds are truncated, so 65,400 ms gives "65". Before any login, loginStartTime is 0
        // and the value is the seconds since the epoch.
        long elapsed = System.currentTimeMillis() - LenovoChannel.loginStartTime;
        SdkApiClient.getInstance(activity)
                .submitExtendData(LenovoChannel.uid, extendData, elapsed / 1000L + "", LenovoChannel.channelName);
        AppDeviceInfo.enabled = true;
        // loop() runs what is already queued, then returns, so the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
