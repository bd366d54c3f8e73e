/*
 * Background task that uploads extended player data for the "duoku" tag under the static
 * DuokuChannel.userId, with the whole seconds since DuokuChannel.loginTime. It then sets
 * AppDeviceInfo.enabled and enters the thread's Looper loop. DuokuChannel starts it only when
 * userId is non-empty.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class DuokuExtendTask implements Runnable {
    final Activity activity;
    final DuokuChannel channel;
    final CommonSdkExtendData extendData;

    DuokuExtendTask(DuokuChannel channel, Activity activity, CommonSdkExtendData extendData) {
        this.channel = channel;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        // For example, a login 125400 ms ago yields "125".
        long time = (System.currentTimeMillis() - DuokuChannel.loginTime) / 1000;

        SdkApiClient.getInstance(activity).submitExtendData(DuokuChannel.userId, extendData, "" + time, "duoku");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
