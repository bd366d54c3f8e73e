/*
 * Maps the GS order result onto the channel's pay callbacks. Code 1 counts as success and every
 * other code as failure, and each is logged with the order number and amount.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;

import com.guangsu.platform.listener.OnOrderListener;
import com.guangsu.platform.model.GSOrderInfo;

class GsOrderListener implements OnOrderListener {

    GsOrderListener(GsChannel adapter) {
        this.adapter = adapter;
    }

    final GsChannel adapter;

    @Override
    public void orderCallback(int code, GSOrderInfo orderInfo) {
        // orderInfo is read for logging on both branches, so the SDK is expected to pass it
        // non-null.
        if (code != 1) {
            Logger.logWithTag("支付失败" + "  开发商订单号：" + orderInfo.getOrderNo() + " 金额：" + orderInfo.getMoney(), "支付");
            adapter.onPayFailed();
        } else {
            Logger.logWithTag("支付成功" + "  开发商订单号：" + orderInfo.getOrderNo() + " 金额：" + orderInfo.getMoney(), "支付");
            adapter.onPaySuccess();
        }
    }
}
