/*
 * Handles the result of GioneeChannel.relogin the same way as the first login listener. A cancel
 * gives 2 and an error gives -1. A success updates GioneeChannel.userId, reports it and passes the
 * id and name to LoginHelper.
 */
package cn.draritro.commonsdk.channel;

import com.gionee.gsp.service.account.sdk.listener.IGnUiListener;

import cn.draritro.commonsdk.util.LoginHelper;

import org.json.JSONException;
import org.json.JSONObject;

class GioneeSwitchLoginListener implements IGnUiListener {
    final GioneeChannel channel;

    GioneeSwitchLoginListener(GioneeChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onCancel() {
        channel.onLoginFailed(2);
    }
    @Override
    public void onComplete(JSONObject result) {
        try {
            GioneeChannel.userId = (String)result.get("pid");
            // All four keys, "pid", "as", "tn" and "na", must be present. get throws for a missing
            // key, and the catch only prints it, so no login result is reported.
            String as = (String)result.get("as");

            String tn = (String)result.get("tn");

            String na = (String)result.get("na");

            channel.reportLogin(GioneeChannel.userId);
            LoginHelper.onLoginSuccess(channel.activity, GioneeChannel.userId, na, channel.callback);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
        channel.onLoginFailed(-1);
    }
}
