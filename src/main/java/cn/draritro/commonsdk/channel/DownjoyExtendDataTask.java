/*
 * Worker-thread job that sends Downjoy-channel role data to the SDK's API client, tagged "dangle",
 * together with the whole seconds since DownjoySdk.login last recorded its start time. It then
 * sets AppDeviceInfo.enabled and runs this thread's Looper.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class DownjoyExtendDataTask implements Runnable {

    final DownjoySdk sdk;

    final Activity activity;

    final CommonSdkExtendData extendData;

    DownjoyExtendDataTask(DownjoySdk sdk, Activity activity, CommonSdkExtendData extendData) {
        this.sdk=sdk;
        this.activity=activity;
        this.extendData=extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Integer division drops the remainder, so 90,500 ms becomes "90". If login never ran,
        // loginStartTime is still 0 and the span is the full epoch time.
        long span = System.currentTimeMillis() - DownjoySdk.loginStartTime;
        SdkApiClient.getInstance(activity).submitExtendData(DownjoySdk.userId, extendData, (span / 1000) + "", "dangle");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
