/*
 * Sends extended game data to the server on a worker thread, with the Qixiazhi uid and the seconds
 * since login.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class QixiazhiExtendTask implements Runnable {

    final QixiazhiChannel owner;
    final Activity activity;
    final CommonSdkExtendData data;

    QixiazhiExtendTask(QixiazhiChannel qixiazhiChannel, Activity activity, CommonSdkExtendData data) {
        this.owner = qixiazhiChannel;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(activity).submitExtendData(QixiazhiChannel.userId, data, "" + ((System.currentTimeMillis() - QixiazhiChannel.loginTime) / 1000), "qixiazi");
        AppDeviceInfo.enabled = true;
        // quitSafely is called before loop, so loop handles any messages already queued by the
        // client call and then returns, letting the thread end.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

}
