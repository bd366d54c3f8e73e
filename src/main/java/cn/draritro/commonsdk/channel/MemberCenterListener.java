/*
 * Handles the Downjoy member center dialog that DownjoySdk.showUserCenter opens. Closing it, or
 * either error callback, sends a plain return with which = -1 through sdk.backToGame, and an
 * account switch sends which = 0 to the same shared callback.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackExitInfo;
import cn.draritro.commonsdk.util.Logger;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

class MemberCenterListener extends CallbackListener {

    final DownjoySdk sdk;

    MemberCenterListener(DownjoySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onError(Error error) {
        super.onError(error);
        sdk.backToGame();
    }

    @Override
    public void onMemberCenterBack() {
        super.onMemberCenterBack();
        Logger.log("onMemberCenterBack用户中心退出");
        sdk.backToGame();
    }

    @Override
    public void onMemberCenterError(DownjoyError error) {
        super.onMemberCenterError(error);
        Logger.log("onMemberCenterBack用户中心出错"+error.getMessage());
        sdk.backToGame();
    }

    @Override
    public void onSwitchAccountAndRestart() {
        super.onSwitchAccountAndRestart();
        Logger.log("Center onSwitchAccountAndRestart");
        CommonBackExitInfo exitInfo = new CommonBackExitInfo();
        exitInfo.which = 0;
        exitInfo.label = "切换账号";
        // Reads sdk.callBack at the moment of the switch, so setAccountSwitchCallBack or any later
        // call that stored a callback decides who receives it.
        sdk.callBack.onFinish(exitInfo.toString(), exitInfo.which);
    }
}
