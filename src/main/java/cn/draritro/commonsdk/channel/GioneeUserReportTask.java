/*
 * Reports a completed login for the given Gionee user id through SdkApiClient, tagged "jinli",
 * from the worker thread started by reportLogin.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class GioneeUserReportTask implements Runnable {
    final GioneeChannel channel;
    final String userId;

    GioneeUserReportTask(GioneeChannel channel, String userId) {
        this.channel = channel;
        this.userId = userId;
    }

    @Override
    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(channel.activity).reportLogin(userId,"jinli");
        Looper.loop();
    }
}
