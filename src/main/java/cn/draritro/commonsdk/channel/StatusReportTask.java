/*
 * Reports a status code for Game2324Channel.userId on a worker thread using the owner's activity,
 * marks AppDeviceInfo enabled, and then blocks in a looper so the thread stays alive.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class StatusReportTask implements Runnable {
    final Game2324Channel owner;
    final int statusCode;

    StatusReportTask(Game2324Channel owner, int statusCode) {
        this.owner = owner;
        this.statusCode = statusCode;
    }

    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(owner.activity).reportEvent(Game2324Channel.userId, statusCode, "3g");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
