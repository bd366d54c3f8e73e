package cn.draritro.commonsdk.channel;

import com.tmgame.TMCallBackListener;

import cn.draritro.commonsdk.util.Logger;

/**
 * Init result handler. Only status 100 continues to login, and other codes are logged and dropped
 * with no callback to the game.
 */
class TianWanInitListener implements TMCallBackListener {
    final TianWanSdk owner;

    TianWanInitListener(TianWanSdk tianWanSdk) {
        this.owner = tianWanSdk;
    }

    public void callback(int i, String str) {
        Logger.log("SDK初始化接口返回数据statuscode:" + i + " msg:" + str);
        switch (i) {
            case 100:
                Logger.log("chushihuachengg");
                this.owner.startLogin(this.owner.activity);
                return;
            default:
                return;
        }
    }
}
