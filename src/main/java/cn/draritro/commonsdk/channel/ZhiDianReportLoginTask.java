/*
 * Worker-thread task that reports a login for the given uid, tagged "y6".
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class ZhiDianReportLoginTask implements Runnable {
    private final ZhiDianSdkAdapter cZhiDianSdkAdapter;
    private final String cUid;

    ZhiDianReportLoginTask(ZhiDianSdkAdapter cZhiDianSdkAdapter, String uid) {
        this.cZhiDianSdkAdapter = cZhiDianSdkAdapter;
        this.cUid = uid;
    }

    @Override
    public void run() {
        Looper.prepare();
        SdkApiClient apiClient = SdkApiClient.getInstance(cZhiDianSdkAdapter.activity);

        apiClient.reportLogin(cUid, "y6");
        // Quit is requested before loop starts, so loop returns once the queue is empty and the
        // thread can end.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

}
