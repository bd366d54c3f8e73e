/*
 * Worker-thread task that reports a login for the given uid to the API client, with the "0"
 * argument.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class XDwanReportLoginTask implements Runnable {
    private final XDwanSdkAdapter cXDwanSdkAdapter;
    private final String cUid;

    XDwanReportLoginTask(XDwanSdkAdapter cXDwanSdkAdapter, String uid) {
        this.cXDwanSdkAdapter = cXDwanSdkAdapter;
        this.cUid = uid;
    }

    @Override
    public void run() {
        // The thread gets a looper before the API call, and Looper.loop then keeps it serving its
        // queue.
        Looper.prepare();
        SdkApiClient apiClient = SdkApiClient.getInstance(cXDwanSdkAdapter.activity);

        apiClient.reportLogin(cUid, "0");
        Looper.loop();
    }

}
