/*
 * Maps the Meizu SDK pay result onto the channel held by the owning MeizuPayChannel. Code 0 logs
 * the order id and reports success; every other code reports failure.
 */
package cn.draritro.commonsdk.channel;

import com.meizu.gamecenter.sdk.MzBuyInfo;
import com.meizu.gamecenter.sdk.MzPayListener;

import cn.draritro.commonsdk.util.Logger;

class MeizuPayListener implements MzPayListener {
    final MeizuPayChannel owner;

    MeizuPayListener(MeizuPayChannel owner) {
        this.owner = owner;
    }

    public void onPayResult(int resultCode, MzBuyInfo buyInfo, String message) {
        switch (resultCode) {
            case 0:
                Logger.log("支付成功 : " + buyInfo.getOrderId());
                this.owner.channel.onPaySuccess();
                break;
            // Code 2 takes the same failure path as other codes but skips the log line.
            case 2:
                this.owner.channel.onPayFailed();
                break;
            default:
                this.owner.channel.onPayFailed();
                Logger.log("支付失败 : " + message + " , code = " + resultCode);
        }

    }
}
