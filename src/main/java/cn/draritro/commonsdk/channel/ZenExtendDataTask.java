/*
 * Submits role extend data to the backend from a background thread with the seconds since the last
 * login, so 90,500 ms elapsed sends "90". Then it sets AppDeviceInfo.enabled.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class ZenExtendDataTask implements Runnable {
    final ZenAdapter adapter;

    final Activity activity;

    final CommonSdkExtendData extendData;

    ZenExtendDataTask(ZenAdapter adapter, Activity activity, CommonSdkExtendData extendData) {
        this.adapter = adapter;
        this.activity = activity;
        this.extendData = extendData;
    }

    public void run() {
        Looper.prepare();
        long elapsed = System.currentTimeMillis() - ZenAdapter.loginTimeMillis;
        SdkApiClient.getInstance(activity).submitExtendData(ZenAdapter.userId, extendData, "" + (elapsed / 1000), "zen");
        AppDeviceInfo.enabled = true;
        // Calling quitSafely before loop makes loop deliver only messages that are already due and
        // then return, so the thread can end.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
