package cn.draritro.commonsdk.channel;

import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.LoginHelper;

/**
 * Verifies the Meizu login with the server on its own Looper thread.
 */
class MeizuVerifyTask implements Runnable {
    final MeizuChannel owner;

    MeizuVerifyTask(MeizuChannel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Looper.prepare();

        try {
            String json = SdkApiClient.getInstance(owner.activity)
                    .verifyLogin(MeizuChannel.uid, owner.appId, owner.session, "mz");
            // An empty reply, the client's answer when the server fails, makes the JSONObject
            // constructor throw, which is reported as a failed login.
            JSONObject jsonObject = new JSONObject(json);
            Logger.log("登陆json--" + jsonObject.toString());
            // A parsed code other than 200 is a refused login.
            if (jsonObject.getInt("code") == 200) {
                Logger.log("uid--" + MeizuChannel.uid);
                LoginHelper.onLoginSuccess(owner.activity, MeizuChannel.uid, "", this.owner.callback);
                this.owner.submitToken(MeizuChannel.uid);
            } else {
                this.owner.onLoginFailed();
            }
        } catch (JSONException e) {
            Logger.log("登陆参数解析出错");
            this.owner.onLoginFailed();
            e.printStackTrace();
        }

        // Runs what is already queued, then returns, so the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
