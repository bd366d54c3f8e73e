/*
 * Maps Keno pay codes onto the channel. Codes 0 and 3 call onPaySuccess and codes 1, 2 and 4 call
 * onPayIncomplete. Any other code calls neither, so the pay callback gets no answer.
 */
package cn.draritro.commonsdk.channel;

import com.bykernel.sdk.KNCallbackListener;

class KenoPayListener implements KNCallbackListener {
    final KenoChannel channel;

    KenoPayListener(KenoChannel channel) {
        this.channel = channel;
    }

    @Override
    public void callback(int code, String msg) {
        switch (code) {
            case 0:
                channel.onPaySuccess();
                break;
            case 1:
                channel.onPayIncomplete();
                break;
            case 2:
                channel.onPayIncomplete();
                break;
            case 3:
                channel.onPaySuccess();
                break;
            case 4:
                channel.onPayIncomplete();
                break;
        }
    }
}
