/*
 * Receives BNSDK login and order callbacks for one BaiNaChannel and turns them into that channel's
 * notifications. A finished login sets userId, notifies LoginHelper and starts the session report,
 * and a cancelled login reports -1. Order results map to pay success or pay incomplete.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.LoginHelper;

import com.baina.sdk.OnBNSDKListener;
import com.baina.sdk.entity.BNSDKOrderResult;

class BaiNaListener implements OnBNSDKListener {
    final BaiNaChannel channel;

    BaiNaListener(BaiNaChannel channel) {
        this.channel = channel;
    }

    public void OnLoginFinish(int code, String session, String user) {
        // The stored user id is the decimal text of code, so code 12345 gives "12345"; the session
        // argument is not used.
        channel.userId = code + "";
        LoginHelper.onLoginSuccess(channel.activity, channel.userId, user, channel.callBack);
        // Runs after onLoginSuccess and reports the same id that was just stored.
        channel.reportSession(channel.userId);
    }

    /**
     * 用户取消登陆界面时会回调此接口
     */
    public void OnLoginCancel() {
        channel.notifyLoginResult(-1);
    }

    @Override
    public void OnOrderFinish(int code, BNSDKOrderResult result) {
        Logger.log("SDK回调： 订单支付结束");
        Logger.log("返回码：" + code + " (100=成功，199=错误)");
        // result may be null, so its fields are logged only when it is present.
        if (result != null) {
            Logger.log("订单号：" + result.getOrderNo());
            Logger.log("支付方式：" + result.getPayBy());
            Logger.log("金额：" + result.getAmount());
            Logger.log("信息：" + result.getMsg());
        }
        // Only code 100 counts as success; every other code, 199 included, reports the purchase as
        // incomplete.
        if (code == 100) {
            channel.notifyPaySuccess();
        } else {
            channel.notifyPayIncomplete();
        }
    }

    @Override
    public void OnOrderCancel(String orderId) {
        channel.notifyPayIncomplete();
    }

    @Override
    public void OnOrderApply(String res) {
    }
}
