package cn.draritro.commonsdk.channel;

import org.json.JSONObject;

import cn.draritro.commonsdk.api.SdkApiClient;

/**
 * Runnable that sends a prepared JSON payload to the SDK API client off the caller's thread.
 */
class ReportTask implements Runnable {
    final JSONObject json;
    final QqPayCallback context;

    ReportTask(QqPayCallback context, JSONObject json) {
        this.context = context;
        this.json = json;
    }

    /**
     * The payload is serialized only when the task runs, so changes made to the object before then
     * are included.
     */
    public void run() {
        SdkApiClient.getInstance(this.context.channel.activity).submitJson(this.json.toString());
    }
}
