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
    public void callback(int statusCode, String str) {
        Logger.logWithTag(str, "login");
        // 此处获取userId
        if (statusCode == 1) {// 登录成功
            String url = str.substring(str.lastIndexOf("//") + 2);
            String[] str1 = url.split("&");

            if (str1.length > 0) {
                String userId = str1[0];
                String username = str1[1];
                String token = str1[2];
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
