/*
 * Sends extra player data to the backend under the "mz" tag on its own thread. It reads
 * MeizuChannel's static uid and loginStartTime to attach the user and the seconds since login.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class MeizuExtendDataTask implements Runnable {
    final MeizuChannel owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    MeizuExtendDataTask(MeizuChannel owner, Activity activity, CommonSdkExtendData extendData) {
        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Seconds are truncated toward zero, so 1,999 ms gives "1".
        long elapsed = System.currentTimeMillis() - MeizuChannel.loginStartTime;
        SdkApiClient.getInstance(this.activity)
                .submitExtendData(MeizuChannel.uid, this.extendData, elapsed / 1000L + "", "mz");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
