/*
 * Background task started by NdSdkAdapter.reportEvent; it prepares a Looper, sends the status with
 * the platform's current login uin and channel id "91" to the server, then blocks in that loop.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

import com.nd.commplatform.NdCommplatform;

class ReportStatusTask implements Runnable {

    final NdSdkAdapter adapter;

    final int status;

    ReportStatusTask(NdSdkAdapter adapter, int status) {
        this.adapter = adapter;
        this.status = status;
    }

    @Override
    public void run() {
        Looper.prepare();
        String sessionId = NdCommplatform.getInstance().getLoginUin();
        SdkApiClient.getInstance(adapter.activity).reportEvent(sessionId, status, "91");
        Looper.loop();
    }
}
