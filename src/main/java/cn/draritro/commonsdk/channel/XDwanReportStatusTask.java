/*
 * Worker-thread task that reports a status event for the adapter's current user, tagged "youle",
 * and then sets AppDeviceInfo.enabled.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class XDwanReportStatusTask implements Runnable {
    private final XDwanSdkAdapter cXDwanSdkAdapter;
    private final int status;

    XDwanReportStatusTask(XDwanSdkAdapter cXDwanSdkAdapter, int status) {
        this.cXDwanSdkAdapter = cXDwanSdkAdapter;
        this.status = status;
    }

    @Override
    public void run() {
        Looper.prepare();

        SdkApiClient apiClient = SdkApiClient.getInstance(cXDwanSdkAdapter.activity);
        // userId is the static field shared by all adapters. The event therefore goes to the user
        // who logged in last, and the id is empty before any login.
        apiClient.reportEvent(cXDwanSdkAdapter.userId, status, "youle");

        AppDeviceInfo.enabled = true;
        Looper.loop();

    }

}
