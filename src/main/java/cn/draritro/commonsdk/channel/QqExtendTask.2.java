package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

/**
 * Reports extended role data for the QQ channel together with the seconds since login.
 */
class QqExtendTask implements Runnable {
    final QqChannel owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    QqExtendTask(QqChannel qqChannel, Activity activity, CommonSdkExtendData commonSdkExtendData) {
        this.owner = qqChannel;
        this.activity = activity;
        this.extendData = commonSdkExtendData;
    }

    public void run() {
        Looper.prepare();
        // Elapsed seconds use integer division, so 125999 ms becomes "125". If loginStartTime is
        // still 0, the result is seconds since the epoch.
        SdkApiClient.getInstance(this.activity).submitExtendData(QqChannel.qqUser.uid, this.extendData, "" + ((System.currentTimeMillis() - QqChannel.loginStartTime) / 1000), "qq");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
