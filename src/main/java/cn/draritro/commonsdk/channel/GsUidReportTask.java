/*
 * Sends the login report for a newly logged-in GS uid off the caller's thread;
 * GsChannel.submitUserId starts it.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class GsUidReportTask implements Runnable {
    final GsChannel adapter;
    final String userId;

    GsUidReportTask(GsChannel adapter, String userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(adapter.activity).reportLogin(userId, "gs");
        // quitSafely before loop lets messages already queued run, then loop returns and the
        // thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

}
