/*
 * Worker-thread job for DownjoySdk.reportEvent that sends the event type with the static
 * DownjoySdk.userId, tagged "dangle", through an API client built from the activity stored on the
 * SDK.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class LoginTypeTask implements Runnable {
    final DownjoySdk sdk;
    final int type;

    LoginTypeTask(DownjoySdk sdk,int type){
        this.sdk=sdk;
        this.type=type;
    }

    @Override
    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(sdk.activity).reportEvent(DownjoySdk.userId, type, "dangle");
        Looper.loop();
    }
}
