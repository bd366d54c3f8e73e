/*
 * Sends one status event for the adapter's current user id to the platform server with the tag
 * "y6", then sets AppDeviceInfo.enabled. run() gives its thread a Looper first and ends in
 * Looper.loop(), which blocks until that looper is quit.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

/**
 * Reports a ZhiDian status for the logged-in user on a worker thread.
 */
class ZhiDianReportStatusTask implements Runnable {
    private final ZhiDianSdkAdapter cZhiDianSdkAdapter;
    private final int status;

    ZhiDianReportStatusTask(ZhiDianSdkAdapter cZhiDianSdkAdapter, int status) {
        this.cZhiDianSdkAdapter = cZhiDianSdkAdapter;
        this.status = status;
    }

    @Override
    public void run() {
        // Looper.prepare() throws if this thread already has a looper, so the task must run on a
        // thread of its own, never the main one.
        Looper.prepare();
        SdkApiClient apiClient = SdkApiClient.getInstance(cZhiDianSdkAdapter.activity);
        apiClient.reportEvent(cZhiDianSdkAdapter.userId, status, "y6");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
