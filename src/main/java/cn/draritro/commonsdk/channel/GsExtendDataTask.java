/*
 * Uploads a game's extended data for the GS channel on a worker thread. The upload is tagged with
 * the logged-in uid and the whole seconds since GsChannel.login last ran.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class GsExtendDataTask implements Runnable {

    final GsChannel owner;
    final CommonSdkExtendData extendData;
    final Activity activity;

    GsExtendDataTask(GsChannel owner, CommonSdkExtendData extendData, Activity activity) {
        this.owner = owner;
        this.extendData = extendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Looper.prepare gives this worker thread a message queue, so any Handler created during
        // the upload has a looper to bind to.
        Looper.prepare();
        // Integer division gives whole seconds: a login 95400 ms ago is sent as "95".
        long loginDuration = System.currentTimeMillis() - GsChannel.loginTime;
        // Skipped when there is no user, no uid, or no data.
        if (owner.userInfo != null && !TextUtils.isEmpty(owner.userInfo.getUid())
                && extendData != null) {
            SdkApiClient.getInstance(activity).submitExtendData(
                    owner.userInfo.getUid(), extendData,
                    "" + loginDuration / 1000, "gs");
        }
        AppDeviceInfo.enabled = true;
        // quitSafely before loop lets loop handle messages that are already due and then return,
        // so the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
