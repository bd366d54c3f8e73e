/*
 * Background task that posts extended game data for the "tianwan" channel, then flags the device
 * info as enabled. It uses the uid and login time that TianWanSdk keeps as statics.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class TianWanExtendTask implements Runnable {
    final TianWanSdk owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    TianWanExtendTask(TianWanSdk tianWanSdk, Activity activity, CommonSdkExtendData commonSdkExtendData) {
        this.owner = tianWanSdk;
        this.activity = activity;
        this.extendData = commonSdkExtendData;
    }

    public void run() {
        Looper.prepare();
        // The uid is whatever TianWanVerifyTask last stored, and TianWanSdk only starts this task
        // when it is non-empty. The session length is whole seconds since loginTime.
        SdkApiClient.getInstance(this.activity).submitExtendData(TianWanSdk.uid, this.extendData, "" + ((System.currentTimeMillis() - TianWanSdk.loginTime) / 1000), "tianwan");
        AppDeviceInfo.enabled = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
