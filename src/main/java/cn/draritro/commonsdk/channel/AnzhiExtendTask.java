/*
 * Background task that uploads a player's extended data for the "anzhi" channel tag. It sends the
 * static AnzhiSdkAdapter.uid and the whole seconds elapsed since AnzhiSdkAdapter.loginTime. It
 * prepares a Looper before the upload, sets AppDeviceInfo.enabled afterwards, and then enters
 * Looper.loop() on the worker thread.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class AnzhiExtendTask implements Runnable {
    final Activity activity;
    final AnzhiSdkAdapter channel;
    final CommonSdkExtendData extendData;

    AnzhiExtendTask(AnzhiSdkAdapter channel, Activity activity, CommonSdkExtendData extendData) {
        this.channel = channel;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Integer division drops the milliseconds: a difference of 90500 ms is sent as "90".
        long time = (System.currentTimeMillis() - AnzhiSdkAdapter.loginTime) / 1000;

        SdkApiClient.getInstance(activity).submitExtendData(AnzhiSdkAdapter.uid, extendData, "" + time, "anzhi");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
