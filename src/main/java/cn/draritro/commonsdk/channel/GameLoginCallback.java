/*
 * Turns a 3K login SDK result into the common SDK flow. A status of 0 hands the user id to
 * LoginHelper, caches it in ThreeKSdk.cachedUid and reports it through the owning ThreeKSdk; any
 * other status goes to that same object's notifyLoginResult.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.api.LoginCallBack;

class GameLoginCallback implements LoginCallBack {
    final ThreeKSdk apiManager;
    final Activity activity;
    final CommonSdkCallBack callback;

    GameLoginCallback(ThreeKSdk apiManager, Activity activity, CommonSdkCallBack callback) {
        this.apiManager = apiManager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void callback(int statusCode, String userId, String userName, String loginTime, String flag) {
        Logger.log("callback" + statusCode);
        if (statusCode == 0) {// 登陆成功
            LoginHelper.onLoginSuccessWithPayload(activity, userId, "", "3k",  callback);
            // Set only after onLoginSuccessWithPayload returns, so code that runs inside that call
            // still sees the previously cached id.
            ThreeKSdk.cachedUid = userId;
            apiManager.reportUid(userId);
        } else {
            apiManager.notifyLoginResult(statusCode);
        }
    }
}
