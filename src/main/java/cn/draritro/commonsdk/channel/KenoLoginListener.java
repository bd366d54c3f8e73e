/*
 * Handles the Keno SDK login result. Code 0 passes the SDK's user id and name to LoginHelper with
 * the channel's callback and starts the login report. Codes 1 and 5 only show the SDK message as a
 * toast, and no other code reaches the callback.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.widget.Toast;

import cn.draritro.commonsdk.util.LoginHelper;

import com.bykernel.sdk.KNCallbackListener;
import com.bykernel.sdk.KenoSDKAPI;

class KenoLoginListener implements KNCallbackListener {
    final KenoChannel channel;
    final Activity activity;

    KenoLoginListener(KenoChannel channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public void callback(int code, String msg) {
        switch (code) {
            case 0:
                LoginHelper.onLoginSuccess(channel.activity, KenoSDKAPI.DefaultSDK().getUserId(), KenoSDKAPI.DefaultSDK().getUserName(), channel.callback);
                channel.reportLogin(KenoSDKAPI.DefaultSDK().getUserId());
                break;
            case 5:
                // The toast uses the activity given at construction. Success uses channel.activity
                // instead, which a later call may have replaced.
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
