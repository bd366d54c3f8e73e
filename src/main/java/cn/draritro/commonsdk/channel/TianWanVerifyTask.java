package cn.draritro.commonsdk.channel;

import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.LoginHelper;

/**
 * Verifies the TianWan credentials with the server on a worker thread, then reports success and
 * uploads the login.
 */
class TianWanVerifyTask implements Runnable {
    final TianWanSdk owner;

    TianWanVerifyTask(TianWanSdk tianWanSdk) {
        this.owner = tianWanSdk;
    }

    public void run() {
        Looper.prepare();
        // Verify the login name and login key with the server
        try {
            // An empty or non-JSON response raises JSONException and is reported as a login failure.
            JSONObject json = new JSONObject(SdkApiClient.getInstance(this.owner.activity).verifyLoginKey(this.owner.cpId, this.owner.appId, this.owner.loginKey, this.owner.loginName));
            Logger.log("天玩登陆json--" + json.toString());
            // A status other than 100 is a refused login.
            if (json.getInt("status") == 100) {
                // The login name becomes the uid used for orders, status and extended data.
                TianWanSdk.uid = this.owner.loginName;
                Logger.log("uid--" + TianWanSdk.uid);
                LoginHelper.onLoginSuccess(this.owner.activity, TianWanSdk.uid, "", this.owner.callback);
                this.owner.uploadToken(TianWanSdk.uid);
            } else {
                this.owner.loginFailed();
            }
            Logger.log("----" + json.getInt("status"));
        } catch (JSONException e) {
            Logger.log("天玩登陆失败--登陆参数解析出错");
            this.owner.loginFailed();
            e.printStackTrace();
        }
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
