/*
 * Worker-thread job started by DownjoySdk.reportLogin that sends the new login's user id, tagged
 * "dangle", through an API client built from the activity stored on the SDK.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class ReportLoginTask implements Runnable {

    final DownjoySdk sdk;

    final String userId;

    ReportLoginTask(DownjoySdk sdk, String userId) {
        this.sdk=sdk;
        this.userId=userId;
    }

    @Override
    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(sdk.activity).reportLogin(userId, "dangle");
        Looper.loop();
    }
}
