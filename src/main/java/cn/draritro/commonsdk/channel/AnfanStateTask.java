/*
 * Sends an event code with the current Anfan uid to the server on a worker thread, using the
 * channel's last stored activity.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class AnfanStateTask implements Runnable {

    final AnfanChannel owner;
    final int code;

    AnfanStateTask(AnfanChannel anfanChannel, int type) {
        this.owner = anfanChannel;
        this.code = type;
    }

    @Override
    public void run() {
        Looper.prepare();
        // The type passed to AnfanChannel.reportEvent arrives here unchanged as code.
        SdkApiClient.getInstance(this.owner.activity).reportEvent(AnfanChannel.userId, this.code, "anfan");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
