package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

/**
 * Reports a login on a worker thread; the thread ends after the report.
 */
class FanyueReportTask implements Runnable {
    final FanyueSdk sdk;

    final String userId;

    FanyueReportTask(FanyueSdk sdk, String userId) {
        this.sdk = sdk;
        this.userId = userId;
    }

    @Override
    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(sdk.activity).reportLogin(userId, "fanyue");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

}
