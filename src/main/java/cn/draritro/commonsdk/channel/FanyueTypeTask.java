/*
 * Worker-thread job for FanyueSdk.reportEvent that sends the event type with the logged-in user
 * id, tagged "fanyue", and skips it while no user is logged in. It quits its Looper before loop,
 * so loop returns and the thread ends.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.SdkApiClient;

class FanyueTypeTask implements Runnable {
    final FanyueSdk sdk;

    final int type;

    FanyueTypeTask(FanyueSdk sdk, int type) {
        this.sdk = sdk;
        this.type = type;
    }

    @Override
    public void run() {
        Looper.prepare();

        if (!TextUtils.isEmpty(sdk.userId)) {
            SdkApiClient.getInstance(sdk.activity).reportEvent(sdk.userId, type, "fanyue");
        }

        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
