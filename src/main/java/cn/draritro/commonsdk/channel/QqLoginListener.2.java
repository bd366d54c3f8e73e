package cn.draritro.commonsdk.channel;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.LoginHelper;

/**
 * Handles the QQ login dialog result and fills the shared static QQ user record.
 */
class QqLoginListener implements IUiListener {
    final QqChannel sdk;

    QqLoginListener(QqChannel qqChannel) {
        this.sdk = qqChannel;
    }

    /**
     * Cancel is reported with code 2. Errors and parse failures use -1.
     */
    public void onCancel() {
        this.sdk.notifyRelogin(2);
    }

    /**
     * Any missing key throws JSONException before the success callback. A partial response
     * therefore never reaches onLoginSuccess, although fields read before the failure stay set.
     */
    public void onComplete(Object response) {
        try {
            JSONObject json = new JSONObject(response.toString());
            QqChannel.qqUser.accessToken = json.getString("access_token");
            QqChannel.qqUser.uid = json.getString("openid");
            QqChannel.qqUser.payToken = json.getString("pay_token");
            // expires_in is read only to require its presence, and the value is discarded.
            json.getString("expires_in");
            QqChannel.qqUser.pf = json.getString("pf");
            QqChannel.qqUser.pkey = json.getString("pfkey");
            QqChannel.qqUser.openid = json.getString("openid");
            LoginHelper.onLoginSuccess(this.sdk.activity, QqChannel.qqUser.uid, "", this.sdk.callBack);
            // The balance query runs only after the success callback has been issued.
            this.sdk.queryBalance(QqChannel.qqUser.uid);
        } catch (JSONException e) {
            e.printStackTrace();
            this.sdk.notifyRelogin(-1);
        }
    }

    public void onError(UiError uiError) {
        Logger.log(uiError);
        this.sdk.notifyRelogin(-1);
    }
}
