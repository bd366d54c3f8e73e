/*
 * Reports one event for the current Gionee user through SdkApiClient, tagged "jinli", on the
 * worker thread that runs it.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class GioneeEventTask implements Runnable {
    final GioneeChannel channel;
    final int eventType;

    GioneeEventTask(GioneeChannel channel, int eventType) {
        this.channel = channel;
        this.eventType = eventType;
    }

    @Override
    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(channel.activity).reportEvent(GioneeChannel.userId, eventType,"jinli");
        AppDeviceInfo.enabled = true;
        // Calling quitSafely before loop means loop handles only messages already due, such as any
        // the report call queued, and then returns so the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
