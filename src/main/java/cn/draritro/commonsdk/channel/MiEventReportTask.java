/*
 * Reports one event stage to the backend under channel "mi" on a thread that
 * MiSdkAdapter.reportEvent starts for each call. It takes the uid from the static currentAccount,
 * which MiLoginListener sets once a login succeeds.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class MiEventReportTask implements Runnable {
    final int stage;
    final MiSdkAdapter adapter;
    MiEventReportTask(MiSdkAdapter adapter, int stage) {
        this.adapter = adapter;
        this.stage = stage;
    }

    public void run() {
        // Preparing a Looper first means any Handler created during the client call has a queue on
        // this thread.
        Looper.prepare();
        SdkApiClient.getInstance(adapter.activity).reportEvent(MiSdkAdapter.currentAccount.getUid()
                + "", stage, "mi");
        Looper.loop();
    }
}
