/*
 * Reports a completed login for the given Keno uid through SdkApiClient, tagged "keno", from the
 * thread started by KenoChannel.reportLogin. It uses the channel's activity at run time.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class KenoUserReportTask implements Runnable {
    final KenoChannel channel;
    final String uid;

    KenoUserReportTask(KenoChannel channel, String uid) {
        this.channel = channel;
        this.uid = uid;
    }

    @Override
    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(channel.activity).reportLogin(uid,"keno");
        Looper.loop();
    }
}
