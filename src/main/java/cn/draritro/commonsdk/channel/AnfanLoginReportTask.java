/*
 * Reports a login for the given uid to the server from a worker thread, using the activity last
 * stored on the channel.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class AnfanLoginReportTask implements Runnable {

    final AnfanChannel owner;
    final String uid;

    AnfanLoginReportTask(AnfanChannel anfanChannel, String uid) {
        this.owner = anfanChannel;
        this.uid = uid;
    }

    @Override
    public void run() {
        Looper.prepare();
        // The uid is captured when the task is built, unlike the other tasks, which read the
        // static field.
        SdkApiClient.getInstance(this.owner.activity).reportLogin(this.uid, "anfan");
        Looper.loop();
    }
}
