/*
 * Receives a login result for ThreeKSdk. Code 0 reports success through LoginHelper with an empty
 * user name, caches the uid in a static field and hands it to the owner's reportUid. Any other
 * code is passed unchanged to notifyLoginResult.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.sdk.api.LoginCallBack;

class LoginCallbackHandler implements LoginCallBack {


    LoginCallbackHandler(ThreeKSdk owner, Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.owner = owner;
        this.activity = activity;
        this.callBack = commonSdkCallBack;
    }

    final ThreeKSdk owner;
    final Activity activity;
    final CommonSdkCallBack callBack;

    @Override
    public void callback(int code, String uid, String userName, String data, String extraData) {
        Logger.log("arg0 " + code + "arg1 " + uid);
        if (code == 0) {
            //登录成功
            LoginHelper.onLoginSuccess(activity, uid, "", callBack);
            // Cached after the success callback has run, so code inside that callback cannot yet
            // read the new uid here.
            ThreeKSdk.cachedUid = uid;
            owner.reportUid(uid);
        } else {
            owner.notifyLoginResult(code);
        }
    }
}
