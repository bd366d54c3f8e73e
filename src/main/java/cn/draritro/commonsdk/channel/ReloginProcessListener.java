/*
 * Handles the outcome of the login that NdSdkAdapter.relogin starts after logging out. It uses the
 * same code mapping as the first login, except that success passes an empty nickname to
 * LoginHelper.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LoginHelper;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;

class ReloginProcessListener implements NdMiscCallbackListener.OnLoginProcessListener {

    final NdSdkAdapter adapter;

    ReloginProcessListener(NdSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void finishLoginProcess(int code) {
                switch (code) {
                    case 0: //登陆成功
                        // Success reads the new uin, reports it through the callBack that relogin
                        // stored, and records the login on the server.
                        String sessionId = NdCommplatform.getInstance().getLoginUin();
                        LoginHelper.onLoginSuccess(adapter.activity, sessionId, "", adapter.callBack);
                        adapter.recordLogin(sessionId);
                        break;
                    // Code -12 becomes status 2; any other nonzero code becomes -1.
                    case -12:
                        adapter.notifyLoginResult(2);
                        break;

                    default:
                        adapter.notifyLoginResult(-1);
                }
    }
}
