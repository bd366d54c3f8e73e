package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

/**
 * Has the platform server check a Jodo session on a worker thread and hands the reply to the
 * adapter's login handler.
 */
class JodoCheckLoginTask implements Runnable {
  final JodoAdapter adapter;
  final String session;

  JodoCheckLoginTask(JodoAdapter adapter, String session) {
    this.adapter = adapter;
    this.session = session;
  }

  public void run() {
    Looper.prepare();
    // extParams needs at least two entries, and the entry at index 1 is sent as the app id.
    // adapter.uid is set by JodoLoginListener before this task starts.
    String reply = SdkApiClient.getInstance(adapter.activity).verifyLogin(adapter.uid, adapter.extParams[1], session,
        "jodo");
    // The reply, which is "" on failure, goes to the adapter's handler as what 0.
    adapter.handler.obtainMessage(0, reply).sendToTarget();
    Looper.loop();
  }
}
