/*
 * Background task that reports an event code for the "bn" tag under the channel's userId; nothing
 * is sent while userId is empty. Its Looper is quit before looping, so the thread ends after any
 * queued messages.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.SdkApiClient;

class BaiNaTypeTask implements Runnable {
    final BaiNaChannel channel;
    final int type;

    BaiNaTypeTask(BaiNaChannel channel, int type) {
        this.channel = channel;
        this.type = type;
    }

    @Override
    public void run() {
        Looper.prepare();
        if (!TextUtils.isEmpty(channel.userId)) {
            SdkApiClient.getInstance(channel.activity).reportEvent(channel.userId, type, "bn");
        }
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
