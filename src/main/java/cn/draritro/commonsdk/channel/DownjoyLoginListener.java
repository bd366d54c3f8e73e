/*
 * Receives results from the Downjoy login dialog that DownjoySdk.login opens. Both error callbacks
 * report status -1 through sdk.notifyLoginFailed. A successful login stores the user id
 * statically, hands the id and user name to LoginHelper with the SDK's current callback, and then
 * starts a background login report.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.Logger;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

class DownjoyLoginListener extends CallbackListener {

    final DownjoySdk sdk;

    DownjoyLoginListener(DownjoySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onError(Error error) {
        super.onError(error);
        sdk.notifyLoginFailed();
    }

    @Override
    public void onLoginError(DownjoyError downjoyError) {
        super.onLoginError(downjoyError);
        sdk.notifyLoginFailed();
    }

    @Override
    public void onLoginSuccess(Bundle result) {
        super.onLoginSuccess(result);
        String userId = result.getString("dj_mid");
        String userName = result.getString("dj_username");
        result.getString("dj_token");

        // Set before reporting, because createOrder and the report tasks read this static field.
        DownjoySdk.userId=userId;

        //接下来开发者根据这些参数访问自己的业务服务器的登录逻辑进行下一步的登录操作
        LoginHelper.onLoginSuccess(sdk.activity,userId,userName,sdk.callBack);

        sdk.reportLogin(userId);
    }

    @Override
    public void onSwitchAccountAndRestart() {
        super.onSwitchAccountAndRestart();

        // Only logs; no result reaches the game callback on this path.
        Logger.log("onSwitchAccountAndRestart");
    }
}
