/*
 * Sends the game's extended data for the current Gionee user together with the whole seconds since
 * the last login, then lets the worker thread finish.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class GioneeExtendDataTask implements Runnable {
    final GioneeChannel channel;
    final Activity activity;
    final CommonSdkExtendData data;

    GioneeExtendDataTask(GioneeChannel channel, Activity activity, CommonSdkExtendData data) {
        this.channel = channel;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Integer division truncates, so 125400 ms becomes "125". If no login set loginStartTime,
        // it is still 0 and the value is the seconds since the epoch.
        long time = System.currentTimeMillis() - GioneeChannel.loginStartTime;
        SdkApiClient.getInstance(activity).submitExtendData(GioneeChannel.userId, data, "" + (time / 1000), "jinli");
        AppDeviceInfo.enabled = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
