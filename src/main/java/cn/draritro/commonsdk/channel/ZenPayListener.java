/*
 * Logs the platform's pay outcome, then turns completion into charge status 0 and any error into
 * status -2 on the adapter's callback. The completion string is only logged.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

class ZenPayListener implements RequestListener {
    final ZenAdapter adapter;

    ZenPayListener(ZenAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onComplete(String s) {
        Logger.log("充值回调结果=" + s);
        adapter.notifyChargeSuccess();
    }

    @Override
    public void onError(ZenException e) {
        Logger.log("充值回调结果=" + e.getErrorMessage());
        adapter.notifyChargeFailed();
    }
}
