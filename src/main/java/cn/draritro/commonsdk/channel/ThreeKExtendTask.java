/*
 * Runs on a worker thread to send the player's extended game data for the "3k" channel. The data
 * is tagged with the cached uid and the seconds elapsed since that channel's login timestamp.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class ThreeKExtendTask implements Runnable {
    final ThreeKSdk owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    ThreeKExtendTask(ThreeKSdk threeKSdk, Activity activity, CommonSdkExtendData commonSdkExtendData) {
        this.owner = threeKSdk;
        this.activity = activity;
        this.extendData = commonSdkExtendData;
    }

    public void run() {
        Looper.prepare();
        // Session length is whole seconds, truncated: a login 125,900 ms ago sends "125".
        SdkApiClient.getInstance(this.activity).submitExtendData(ThreeKSdk.cachedUid, this.extendData, "" + ((System.currentTimeMillis() - ThreeKSdk.loginTimestamp) / 1000), "3k");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
