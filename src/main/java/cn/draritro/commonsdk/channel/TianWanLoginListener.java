/*
 * Handles the channel SDK's login result. Status 100 copies the login name and key from the SDK's
 * client info onto the owner and starts server verification; any other status reports a login
 * failure to the game callback.
 */
package cn.draritro.commonsdk.channel;

import android.widget.Toast;

import com.tmgame.TMCallBackListener;
import com.tmgame.TMGameSDK;
import com.tmgame.utils.TMLogger;

import cn.draritro.commonsdk.util.Logger;

class TianWanLoginListener implements TMCallBackListener {
    final TianWanSdk owner;

    TianWanLoginListener(TianWanSdk tianWanSdk) {
        this.owner = tianWanSdk;
    }

    @Override
    public void callback(int statuscode, String msg) {
        TMLogger.d(getClass(), "登录返回数据statuscode:" + statuscode);
        if (statuscode == 100) {
            Toast.makeText(this.owner.activity, "登陆成功", Toast.LENGTH_LONG).show();
            this.owner.loginName = TMGameSDK.defaultSDK().getClientInfo().getLoginName();
            this.owner.loginKey = TMGameSDK.defaultSDK().getClientInfo().getLoginKey();
            Logger.log("获得登录用户名:" + this.owner.loginName);
            // verifyLogin sends the loginName and loginKey stored just above, so they must be set
            // before this call.
            this.owner.verifyLogin();
            return;
        }
        this.owner.loginFailed();
    }
}
