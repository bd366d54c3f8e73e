/*
 * Reports a player's level under the "mz" tag on a fresh thread. It reads MeizuChannel's static
 * uid and the owner's activity for the client instance.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class MeizuLevelTask implements Runnable {
    final MeizuChannel owner;
    final int level;

    MeizuLevelTask(MeizuChannel owner, int level) {
        this.owner = owner;
        this.level = level;
    }

    @Override
    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(this.owner.activity)
                .reportEvent(MeizuChannel.uid, level, "mz");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
