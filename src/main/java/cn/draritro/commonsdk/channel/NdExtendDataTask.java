/*
 * Uploads extended game data for the platform's current user on a background thread, together with
 * the whole seconds since the last login or relogin began. NdSdkAdapter.submitExtendData starts it
 * without any login check.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

import com.nd.commplatform.NdCommplatform;

class NdExtendDataTask implements Runnable {

    final NdSdkAdapter adapter;

    final Activity activity;

    final CommonSdkExtendData data;

    NdExtendDataTask(NdSdkAdapter adapter, Activity activity, CommonSdkExtendData data) {
        this.adapter = adapter;
        this.activity = activity;
        this.data = data;
    }
    @Override
    public void run() {
        // Looper.prepare lets this worker thread create Handlers during the upload; Looper.loop at
        // the end blocks, so the thread keeps running afterwards.
        Looper.prepare();

        long curTime = System.currentTimeMillis();
        long timeUsed = curTime - NdSdkAdapter.loginTime;

        String sessionId = NdCommplatform.getInstance().getLoginUin();
        // Elapsed milliseconds are sent as whole seconds: 95,500 ms since loginTime becomes "95".
        SdkApiClient.getInstance(activity).submitExtendData(sessionId, data, timeUsed / 1000 + "", "91");
        AppDeviceInfo.enabled = true;
        Looper.loop();
    }
}
