package cn.draritro.commonsdk.channel;

import com.xdwan.gamesdk.init.CheckPayCallBackListener;

/**
 * A paid XDwan order counts only once its check confirms it; otherwise the charge is unfinished.
 */
class XDwanCheckPayCallback implements CheckPayCallBackListener {
    private final XDwanPayCallback payCallback;

    XDwanCheckPayCallback(XDwanPayCallback payCallback) {
        this.payCallback = payCallback;
    }

    @Override
    public void callback(int code) {
        // Only code 1 confirms the payment; every other code leaves the charge unfinished.
        if (code == 1) {
            // The adapter is reached through the pay callback that started this check.
            payCallback.cXDwanSdkAdapter.onPaySuccess();
        } else {
            payCallback.cXDwanSdkAdapter.onPayUnfinished();
        }
    }
}
