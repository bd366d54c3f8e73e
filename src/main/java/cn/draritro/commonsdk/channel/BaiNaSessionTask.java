/*
 * Background task that reports a login for the "bn" tag with the given data, which BaiNaListener
 * supplies as the userId. It then quits its Looper so the thread ends once queued messages are
 * handled.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class BaiNaSessionTask implements Runnable {
    final BaiNaChannel channel;
    final String data;

    BaiNaSessionTask(BaiNaChannel channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    @Override
    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(channel.activity).reportLogin(data, "bn");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
