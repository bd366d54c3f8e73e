/*
 * Reports a game event for the logged-in GS user on a worker thread, and does nothing when no uid
 * is known.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.SdkApiClient;

class GsSubmitTask implements Runnable {

    final GsChannel owner;
    final int type;

    GsSubmitTask(GsChannel owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        // Gives the thread a looper, so any Handler created while reporting can bind to it.
        Looper.prepare();
        if (owner.userInfo != null && !TextUtils.isEmpty(owner.userInfo.getUid())) {
            SdkApiClient.getInstance(owner.activity).reportEvent("" + owner.userInfo.getUid(), type, "gs");
        }
        Looper.loop();
    }

}
