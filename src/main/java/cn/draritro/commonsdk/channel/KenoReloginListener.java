/*
 * Finishes KenoChannel.relogin. Once the SDK's logout reports back, it starts a fresh login with
 * the activity, login info and callback captured at relogin time, ignoring the logout code and
 * message.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.bykernel.sdk.KNCallbackListener;

class KenoReloginListener implements KNCallbackListener {
    final KenoChannel channel;
    final Activity activity;
    final CommonSdkLoginInfo loginInfo;
    final CommonSdkCallBack callback;

    KenoReloginListener(KenoChannel channel, Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
        this.channel = channel;
        this.activity = activity;
        this.loginInfo = loginInfo;
        this.callback = callback;
    }

    @Override
    public void callback(int code, String msg) {
        // login resets loginStartTime and replaces channel.activity and channel.callback with
        // these values.
        channel.login(activity, loginInfo, callback);
    }
}
