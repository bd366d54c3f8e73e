/*
 * Receives the outcome of NdSdkAdapter.login and maps it onto the common callback. Code 0 reads
 * the logged-in uin and nickname from the platform, reports success through LoginHelper and
 * records the login on the server; other codes become login results carrying a status.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.util.LoginHelper;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;

class LoginProcessListener implements NdMiscCallbackListener.OnLoginProcessListener {

    final NdSdkAdapter adapter;

    final Activity activity;

    LoginProcessListener(NdSdkAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void finishLoginProcess(int code) {
        switch (code) {
            case 0: // 登陆成功
                String sessionId = NdCommplatform.getInstance().getLoginUin();
                String nickName = NdCommplatform.getInstance().getLoginNickName();
                // Uses adapter.callBack, which login set just before starting this flow.
                LoginHelper.onLoginSuccess(activity, sessionId, nickName, adapter.callBack);
                adapter.recordLogin(sessionId);
                break;
            // Platform code -12 is passed on as status 2, and every other nonzero code as -1.
            case -12:
                adapter.notifyLoginResult(2);
                break;
            default:
                adapter.notifyLoginResult(-1);
        }
    }
}
