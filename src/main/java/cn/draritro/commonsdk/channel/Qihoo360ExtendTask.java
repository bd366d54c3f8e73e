/*
 * Sends extended game data to the server on a worker thread under channel name "360". It uses the
 * uid from QihooSdk.userInfo and the seconds since QihooSdk.loginStartTime.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class Qihoo360ExtendTask implements Runnable {

    final QihooSdk owner;
    final Activity activity;
    final CommonSdkExtendData data;

    Qihoo360ExtendTask(QihooSdk qihooSdk, Activity activity, CommonSdkExtendData data) {
        this.owner = qihooSdk;
        this.activity = activity;
        this.data = data;
    }


    @Override
    public void run() {
        Looper.prepare();
        // Elapsed milliseconds, divided by 1000 below, so 61,999 ms is sent as "61".
        long onlineTime = System.currentTimeMillis() - QihooSdk.loginStartTime;
        SdkApiClient.getInstance(this.activity).submitExtendData(QihooSdk.userInfo.getId(), data, "" + (onlineTime / 1000), "360");
        Looper.loop();
    }
}
