/*
 * Submits extended game data for Game2324Channel.userId on a worker thread, sending the whole
 * seconds since Game2324Channel.loginTime, then keeps the thread alive in a looper.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class ExtendDataTask implements Runnable {
    final Activity activity;
    final CommonSdkExtendData extendData;
    final Game2324Channel owner;
    ExtendDataTask(Game2324Channel owner, Activity activity, CommonSdkExtendData extendData) {
        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    public void run() {
        Looper.prepare();
        long now = System.currentTimeMillis();
        long loginTime = Game2324Channel.loginTime;
        // Milliseconds become whole seconds: 125900 ms since login gives 125, sent as a string.
        long elapsedSeconds = (now - loginTime) / 1000L;
        SdkApiClient.getInstance(this.activity).submitExtendData(Game2324Channel.userId, this.extendData, "" + elapsedSeconds, "3g");
        AppDeviceInfo.enabled = true;
        // Blocks here, so the thread does not end unless its looper is quit.
        Looper.loop();
    }
}
