/*
 * Background task started after a successful login, relogin or account switch; it reports the
 * platform's current login uin with channel id "91" to the server, then keeps its thread in a
 * Looper loop.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

import com.nd.commplatform.NdCommplatform;

class RecordLoginTask implements Runnable {

    final NdSdkAdapter adapter;

    RecordLoginTask(NdSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        Looper.prepare();
        String sessionId = NdCommplatform.getInstance().getLoginUin();
        SdkApiClient.getInstance(adapter.activity).reportLogin(sessionId, "91");
        Looper.loop();
    }
}
