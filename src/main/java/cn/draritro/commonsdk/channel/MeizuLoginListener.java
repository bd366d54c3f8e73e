/*
 * Maps the Meizu SDK login result onto the owning channel. Code 0 stores the uid statically and
 * the session on the owner, then calls onLoginSuccess; any other code calls onLoginFailed.
 */
package cn.draritro.commonsdk.channel;

import com.meizu.gamecenter.sdk.MzAccountInfo;
import com.meizu.gamecenter.sdk.MzLoginListener;

import cn.draritro.commonsdk.util.Logger;

class MeizuLoginListener implements MzLoginListener {
    final MeizuChannel owner;

    MeizuLoginListener(MeizuChannel owner) {
        this.owner = owner;
    }

    public void onLoginResult(int resultCode, MzAccountInfo accountInfo, String message) {
        switch (resultCode) {
            // The uid and session are stored before onLoginSuccess runs, and MeizuVerifyTask reads
            // both when it verifies the login.
            case 0:
                MeizuChannel.uid = accountInfo.getUid();
                Logger.log("登录成功！\r\n 用户名：" + accountInfo.getName() + "\r\n Uid：" + accountInfo.getUid());
                this.owner.session = accountInfo.getSession();
                this.owner.onLoginSuccess();
                break;
            case 2:
                this.owner.onLoginFailed();
                break;
            // Only this branch logs the message and code; code 2 fails without logging.
            default:
                this.owner.onLoginFailed();
                Logger.log("登录失败 : " + message + " , code = " + resultCode);
        }

    }
}
