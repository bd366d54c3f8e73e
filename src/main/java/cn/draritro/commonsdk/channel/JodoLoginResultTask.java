package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.AppDeviceInfo;

/**
 * Reports a Jodo event for the logged-in user on a worker thread.
 */
class JodoLoginResultTask implements Runnable {
  final JodoAdapter adapter;
  final int eventType;

  JodoLoginResultTask(JodoAdapter adapter, int eventType) {
    this.adapter = adapter;
    this.eventType = eventType;
  }

  public void run() {
    Looper.prepare();
    // Reads adapter.uid when the thread runs, not when the task is created.
    SdkApiClient.getInstance(adapter.activity).reportEvent(adapter.uid, eventType, "jodo");
    // Set after the report, whatever its reply.
    AppDeviceInfo.enabled = true;
    Looper.loop();
  }
}
