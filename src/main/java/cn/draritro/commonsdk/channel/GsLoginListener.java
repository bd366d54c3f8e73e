/*
 * Turns the GS login result into channel state and callbacks. Code 1 stores the user, reports the
 * uid and signals success through LoginHelper. Codes 0 and 2 both report -1 through
 * notifyLoginResult, and any other code produces no callback.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.LoginHelper;

import com.guangsu.platform.listener.OnLoginListener;
import com.guangsu.platform.model.GSUserInfo;

class GsLoginListener implements OnLoginListener {

    GsLoginListener(GsChannel adapter) {
        this.adapter = adapter;
    }

    final GsChannel adapter;

    @Override
    public void loginCallback(int code, GSUserInfo userInfo) {
        if (code == 1) {
            Logger.logWithTag("登录成功", "login");
            // Stored before the uid report and LoginHelper, so later reads of userInfo see the new
            // user.
            adapter.userInfo = userInfo;
            adapter.submitUserId(userInfo.getUid());
            LoginHelper.onLoginSuccess(adapter.activity, adapter.userInfo.getUid(), adapter.userInfo.getUsername(), adapter.callBack);
        } else if (code == 0) {
            Logger.logWithTag("登录失败", "login");
            adapter.notifyLoginResult(-1);
        } else if (code == 2) {
            adapter.notifyLoginResult(-1);
        }
    }
}
