/*
 * Handles the channel SDK login result. On success it takes the user id from the result string,
 * stores it on the adapter, signals success through LoginHelper and starts a login report. Status
 * 2 is forwarded as 2, and every other status as -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.Logger;

import com.xdwan.gamesdk.init.LoginCallBackListener;

class XDwanLoginCallback implements LoginCallBackListener {
    private final XDwanSdkAdapter cXDwanSdkAdapter;

    XDwanLoginCallback(XDwanSdkAdapter cXDwanSdkAdapter) {
        this.cXDwanSdkAdapter = cXDwanSdkAdapter;
    }

    @Override
    public void callback(int statusCode, String result) {
        Logger.logWithTag(result, "login");
        // 此处获取userId
        if (statusCode == 1) {// 登录成功
            String url = result.substring(result.lastIndexOf("//") + 2);
            String[] params = url.split("&");

            if (params.length > 0) {
                String userId = params[0];
                String username = params[1];
                String token = params[2];
                cXDwanSdkAdapter.userId = userId.substring(userId.lastIndexOf("=")+1);
                LoginHelper.onLoginSuccess(cXDwanSdkAdapter.activity, userId.substring(userId.lastIndexOf("=") + 1), "",
                        cXDwanSdkAdapter.callBack);
                cXDwanSdkAdapter.reportUserLogin(cXDwanSdkAdapter.userId);
            }
        } else if (statusCode == 2) {// 登录未完成

            cXDwanSdkAdapter.notifyLoginResult(2);
        } else {
            cXDwanSdkAdapter.notifyLoginResult(-1);
            // 登录失败
        }
    }

}
