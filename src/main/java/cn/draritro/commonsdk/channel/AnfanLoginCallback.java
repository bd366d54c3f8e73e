/*
 * Receives Anfan's login success, stores the uid in the channel's shared field, starts the server
 * login report and hands the uid to LoginHelper with the stored callback.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.util.LoginHelper;

import com.anfeng.pay.AnFanLogin;

class AnfanLoginCallback implements AnFanLogin.OnLoginSuc {

    final AnfanChannel owner;
    final Activity activity;

    AnfanLoginCallback(AnfanChannel anfanChannel, Activity activity) {
        this.owner = anfanChannel;
        this.activity = activity;
    }

    public void onLoginSuc(String uid, String userName, String loginInfo) {
        // Stored first because the report below and later createOrder calls read the static field.
        AnfanChannel.userId = uid;
        this.owner.reportLogin(AnfanChannel.userId);
        LoginHelper.onLoginSuccess(activity, AnfanChannel.userId, "", this.owner.callback);
    }
}
