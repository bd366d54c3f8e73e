/*
 * Moves Gionee pay results posted by GioneePayCallback onto the Looper of the thread that created
 * the channel. It then calls the matching GioneeChannel result method on that thread.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

class PayResultHandler extends Handler {
    final GioneeChannel channel;

    PayResultHandler(GioneeChannel channel) {
        this.channel = channel;
    }

    @Override
    public void handleMessage(Message msg) {
        // 9000 表示支付成功，其余均按未完成处理
        if (msg.what == 9000) {
            channel.onPaySuccess();
        } else {
            channel.onPayIncomplete();
        }
    }
}
