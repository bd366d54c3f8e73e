package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

class QqTokenTask implements Runnable {
    final QqChannel owner;
    final String token;

    QqTokenTask(QqChannel qqChannel, String str) {
        this.owner = qqChannel;
        this.token = str;
    }

    /**
     * Prepares a Looper so code that needs one can run on this worker thread. Looper.loop() never
     * returns, so the thread stays alive after reporting.
     */
    public void run() {
        Looper.prepare();
        SdkApiClient.getInstance(this.owner.activity).reportLogin(this.token, "qq");
        Looper.loop();
    }
}
