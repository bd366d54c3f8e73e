/*
 * Reports an event code with the current Qixiazhi uid to the server on a worker thread, using the
 * channel's last stored activity.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class QixiazhiStateTask implements Runnable {

    final QixiazhiChannel owner;
    final int code;

    QixiazhiStateTask(QixiazhiChannel qixiazhiChannel, int type) {
        this.owner = qixiazhiChannel;
        this.code = type;
    }

    @Override
    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(this.owner.activity).reportEvent(QixiazhiChannel.userId, this.code, "qixiazi");
        AppDeviceInfo.enabled = true;
        // Quitting before loop lets the thread finish once the queued messages are handled.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
