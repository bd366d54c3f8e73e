/*
 * Background task that uploads extended player data for the "bn" tag, with the whole seconds since
 * BaiNaChannel.loginTime, and then sets AppDeviceInfo.enabled. The upload is skipped when the
 * channel has no userId or extendData is null.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.AppDeviceInfo;

class BaiNaExtendTask implements Runnable {
    final CommonSdkExtendData extendData;
    final Activity activity;
    final BaiNaChannel channel;

    BaiNaExtendTask(BaiNaChannel channel, CommonSdkExtendData extendData, Activity activity) {
        this.channel = channel;
        this.extendData = extendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();
        long time = (System.currentTimeMillis() - BaiNaChannel.loginTime) / 1000;

        if (!TextUtils.isEmpty(channel.userId) && extendData != null) {
            SdkApiClient.getInstance(activity).submitExtendData(channel.userId, extendData, time + "", "bn");
        }
        AppDeviceInfo.enabled = true;

        // Calling quitSafely before loop makes loop handle only the messages already queued and
        // then return, so the worker thread can finish.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
