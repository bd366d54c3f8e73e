/*
 * Maps the iapppay pay result onto QixiazhiChannel. Only code 1001 with a signature that checks
 * against the channel's paySecret counts as success. Everything else reports an unfinished
 * payment.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;

import com.iapppay.mpay.ifmgr.IPayResultCallback;
import com.iapppay.mpay.tools.PayRequest;

class QixiazhiPayCallback implements IPayResultCallback {

    final QixiazhiChannel owner;

    QixiazhiPayCallback(QixiazhiChannel qixiazhiChannel) {
        this.owner = qixiazhiChannel;
    }

    public void onPayResult(int resultCode, String data, String msg) {
        if (1001 == resultCode) {
            // The returned data is logged under fixed tags before it is checked, and a null value
            // gets an extra log line.
            Logger.logWithTag("xx", "signValue = " + data);
            if (data == null) {
                Logger.logWithTag("xx", "signValue is null ");
            }
            Logger.logWithTag("yyy", data + " ");
            if (PayRequest.isLegalSign(data, this.owner.paySecret)) {
                Logger.log("支付成功");
                this.owner.onChargeSuccess();
            } else {
                Logger.log("支付成功，但是验证签名失败");
                this.owner.onChargeUnfinished();
            }
        } else if (1003 == resultCode) {
            Logger.logWithTag("fang", "取消支付");
            this.owner.onChargeUnfinished();
        } else {
            this.owner.onChargeUnfinished();
        }
    }
}
