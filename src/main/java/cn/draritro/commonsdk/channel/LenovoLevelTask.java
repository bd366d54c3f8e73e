/*
 * Reports a player's level to the backend on its own thread, using the verified uid and the
 * channel's current activity. The Looper is prepared, quit and then looped, so the thread ends
 * after the call.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class LenovoLevelTask implements Runnable {
    final LenovoChannel owner;
    final int level;

    LenovoLevelTask(LenovoChannel owner, int level) {
        this.owner = owner;
        this.level = level;
    }

    @Override
    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(this.owner.activity)
                .reportEvent(LenovoChannel.uid, level, LenovoChannel.channelName);
        AppDeviceInfo.enabled = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
