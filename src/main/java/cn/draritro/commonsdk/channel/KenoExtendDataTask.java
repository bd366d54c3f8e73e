/*
 * Sends extended game data for the Keno SDK's current user, tagged "keno", together with the whole
 * seconds since KenoChannel.loginStartTime.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

import com.bykernel.sdk.KenoSDKAPI;

class KenoExtendDataTask implements Runnable {
    final KenoChannel channel;
    final Activity activity;
    final CommonSdkExtendData data;

    KenoExtendDataTask(KenoChannel channel, Activity activity, CommonSdkExtendData data) {
        this.channel = channel;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Integer seconds, so 9999 ms gives "9". A channel that never logged in leaves
        // loginStartTime at 0, which gives the seconds since the epoch.
        long time = System.currentTimeMillis() - KenoChannel.loginStartTime;
        SdkApiClient.getInstance(activity).submitExtendData(KenoSDKAPI.DefaultSDK().getUserId(), data, "" + (time / 1000), "keno");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
