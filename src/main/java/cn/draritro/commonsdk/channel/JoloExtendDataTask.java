/*
 * Uploads a game's extended data for the Jolo user on a worker thread, together with the whole
 * seconds since JoloChannel.login last ran. For example, 125000 ms is sent as "125".
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class JoloExtendDataTask implements Runnable {

    JoloExtendDataTask(JoloChannel owner, Activity activity, CommonSdkExtendData extendData) {

        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    final JoloChannel owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    @Override
    public void run() {
        Looper.prepare();
        long loginDuration = System.currentTimeMillis() - JoloChannel.loginTime;
        // userInfo is read without a check; JoloChannel.submitExtendData starts this task only
        // once a user id exists.
        SdkApiClient.getInstance(activity).submitExtendData(
                owner.userInfo.getUserId(), extendData,
                "" + loginDuration / 1000, "jolo");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }

}
