/*
 * Maps the platform's payment result code onto a charge notice sent through the adapter's stored
 * callBack.
 */
package cn.draritro.commonsdk.channel;

import com.nd.commplatform.NdMiscCallbackListener;

class PayProcessListener implements NdMiscCallbackListener.OnPayProcessListener {

    final NdSdkAdapter adapter;

    PayProcessListener(NdSdkAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void finishPayProcess(int code) {
        // Codes 0 and -6004 report success; -18004, -18003 and every unlisted code report an
        // unfinished charge; -4004 sends nothing, so the game gets no callback for it.
        switch (code) {
            case 0:
                adapter.notifyChargeSuccess();
                break;
            case -18004:
            case -18003:
                adapter.notifyChargeUnfinished();
                break;
            case -4004:
                break;
            case -6004:
                adapter.notifyChargeSuccess();
                break;
            default:
                adapter.notifyChargeUnfinished();
                break;
        }
    }
}
