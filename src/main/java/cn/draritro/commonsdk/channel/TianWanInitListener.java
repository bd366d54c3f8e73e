/*
 * Receives the channel SDK's init result. Status 100 starts the login flow on the owner's stored
 * activity; any other status is only logged.
 */
package cn.draritro.commonsdk.channel;

import com.tmgame.TMCallBackListener;

import cn.draritro.commonsdk.util.Logger;

class TianWanInitListener implements TMCallBackListener {
    final TianWanSdk owner;

    TianWanInitListener(TianWanSdk tianWanSdk) {
        this.owner = tianWanSdk;
    }

    public void callback(int statuscode, String msg) {
        Logger.log("SDK初始化接口返回数据statuscode:" + statuscode + " msg:" + msg);
        switch (statuscode) {
            case 100:
                Logger.log("chushihuachengg");
                this.owner.startLogin(this.owner.activity);
                return;
            default:
                return;
        }
    }
}
