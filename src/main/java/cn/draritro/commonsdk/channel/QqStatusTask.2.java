package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

/**
 * Reports a status code for the current QQ uid on a worker thread.
 */
class QqStatusTask implements Runnable {
    final QqChannel owner;
    final int status;

    QqStatusTask(QqChannel qqChannel, int i) {
        this.owner = qqChannel;
        this.status = i;
    }

    public void run() {
        Looper.prepare();
        // Reads the static uid at run time, so a later login changes which user is reported.
        SdkApiClient.getInstance(this.owner.activity).reportStatus(QqChannel.qqUser.uid, this.status, "qq");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
