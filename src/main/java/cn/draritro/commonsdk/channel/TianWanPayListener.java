/*
 * Maps the channel SDK's payment status onto the owner's result methods. Status 100 reports a
 * completed payment with code 0 and 101 an unfinished one with code -2; any other status produces
 * no callback.
 */
package cn.draritro.commonsdk.channel;

import com.tmgame.TMCallBackListener;
import com.tmgame.utils.TMLogger;

import cn.draritro.commonsdk.util.Logger;

class TianWanPayListener implements TMCallBackListener {
    final TianWanSdk owner;

    TianWanPayListener(TianWanSdk tianWanSdk) {
        this.owner = tianWanSdk;
    }

    @Override
    public void callback(int statuscode, String msg) {
        TMLogger.d(getClass(), "充值返回值statuscode:" + statuscode);
        if (statuscode == 100) {
            this.owner.paySucceeded();
            Logger.log("充值成功");
        } else if (statuscode == 101) {
            this.owner.payIncomplete();
            Logger.log("充值失败");
        }
    }
}
