/*
 * Sends extended role data under channel "mogoo" from a thread started by
 * MogooSdkAdapter.submitExtendData. It also sends the whole seconds since
 * MogooSdkAdapter.loginStartTime, then sets AppDeviceInfo.enabled and lets its Looper drain and
 * exit.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class MogooExtendDataTask implements Runnable {
    final MogooSdkAdapter adapter;
    final Activity activity;
    final CommonSdkExtendData extendData;
    MogooExtendDataTask(MogooSdkAdapter adapter, Activity activity, CommonSdkExtendData extendData) {
        this.adapter = adapter;
        this.activity = activity;
        this.extendData = extendData;
    }

    public void run() {
        Looper.prepare();
        // Long division truncates, so 90500 ms since login is sent as "90". Before any login,
        // loginStartTime is 0 and the value is seconds since the epoch.
        long duration = System.currentTimeMillis() - MogooSdkAdapter.loginStartTime;
        SdkApiClient.getInstance(activity).submitExtendData(MogooSdkAdapter.uid, extendData, (duration / 1000L) + "", "mogoo");
        AppDeviceInfo.enabled = true;
        // Quitting before loop lets loop return once the due messages are handled, which ends the
        // thread.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
