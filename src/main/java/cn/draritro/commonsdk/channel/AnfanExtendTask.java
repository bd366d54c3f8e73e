/*
 * Sends extended game data to the server on a worker thread, tagged with the Anfan uid and the
 * seconds since the last login.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class AnfanExtendTask implements Runnable {

    final AnfanChannel owner;
    final Activity activity;
    final CommonSdkExtendData data;

    AnfanExtendTask(AnfanChannel anfanChannel, Activity activity, CommonSdkExtendData data) {
        this.owner = anfanChannel;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {

        Looper.prepare();
        // Online time is sent in whole seconds, e.g. 125,400 ms since login is sent as "125".
        // userId and loginTime are read at run time, not when the task was created.
        SdkApiClient.getInstance(this.activity).submitExtendData(AnfanChannel.userId, data, "" + ((System.currentTimeMillis() - AnfanChannel.loginTime) / 1000), "anfan");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
