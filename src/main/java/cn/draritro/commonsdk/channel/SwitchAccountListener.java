/*
 * Handles account switches registered by NdSdkAdapter.setAccountSwitchCallBack. Code 0 treats the
 * new account as a login: it reads the uin and nickname, reports success and records the login on
 * the server. Code -50 reports 注销成功 (logout succeeded) with status -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LoginHelper;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;

class SwitchAccountListener implements NdMiscCallbackListener.OnSwitchAccountListener {

    final NdSdkAdapter adapter;

    final CommonSdkCallBack callback;

    SwitchAccountListener(NdSdkAdapter adapter, CommonSdkCallBack callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onSwitchAccount(int code) {
        // Any other code is ignored and sends no callback.
        switch (code) {
            case 0: //登陆成功
                String sessionId = NdCommplatform.getInstance().getLoginUin();
                String nickName = NdCommplatform.getInstance().getLoginNickName();
                // Success goes to adapter.callBack, which login or pay may have replaced since
                // registration, while -50 uses the callback captured when the listener was
                // created.
                LoginHelper.onLoginSuccess(adapter.activity, sessionId, nickName, adapter.callBack);
                adapter.recordLogin(sessionId);
                break;
            case -50:
               callback.onFinish("注销成功", -1);
                break;
        }
    }
}
