/*
 * Reports one event stage to the backend under channel "mogoo" on a thread that
 * MogooSdkAdapter.reportEvent starts for each call. It uses the static MogooSdkAdapter.uid, then
 * sets AppDeviceInfo.enabled.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class MogooEventReportTask implements Runnable {
    final int stage;
    final MogooSdkAdapter adapter;
    MogooEventReportTask(MogooSdkAdapter adapter, int stage) {
        this.adapter = adapter;
        this.stage = stage;
    }

    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(adapter.activity).reportEvent(MogooSdkAdapter.uid, stage, "mogoo");
        AppDeviceInfo.enabled = true;
        // Calling quitSafely before loop makes loop handle only the messages already due and then
        // return, so the thread finishes after the report.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
