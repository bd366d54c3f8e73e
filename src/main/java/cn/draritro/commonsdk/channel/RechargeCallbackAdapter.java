/*
 * Adapts the Game2324 recharge callback to the owning channel and logs every result it receives.
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;

import cn.draritro.commonsdk.util.Logger;

import com.jiubang.game2324.RechargeCallBack;

/**
 * 充值结果回调：无有效结果时按充值未完成处理
 */
class RechargeCallbackAdapter implements RechargeCallBack {
    final Game2324Channel owner;

    RechargeCallbackAdapter(Game2324Channel owner) {
        this.owner = owner;
    }

    public void callback(String result) {
        Logger.log(result);
        // A null, empty or one-character result calls onChargeIncomplete; anything longer is only
        // logged, and no success is reported.
        if (!TextUtils.isEmpty(result) && result.length() > 1) {
            Logger.log(result);
        } else {
            owner.onChargeIncomplete();
        }

    }
}
