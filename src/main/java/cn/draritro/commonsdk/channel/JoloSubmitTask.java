/*
 * Reports a game event for the current Jolo user on a worker thread, then sets
 * AppDeviceInfo.enabled.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class JoloSubmitTask implements Runnable {

    JoloSubmitTask(JoloChannel owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    final JoloChannel owner;
    final int type;

    @Override
    public void run() {
        Looper.prepare();
        // Needs a logged-in user, since userInfo is read here with no null check.
        SdkApiClient.getInstance(owner.activity).reportEvent(owner.userInfo.getUserId(), type, "jolo");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }

}
