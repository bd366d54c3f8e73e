/*
 * Turns the Jolo account result into a JoloUserInfo on the channel and a login callback. With
 * RESULT_OK and data, it copies the user fields from the intent extras and stores the user. If the
 * user id is also non-empty, it reports success through LoginHelper. Otherwise it reports failure
 * through onLoginFailed.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.JoloUserInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.LoginHelper;

import com.jolo.account.Jolo;

class JoloAccountListener implements Jolo.onAccountResult {
    final JoloChannel owner;

    JoloAccountListener(JoloChannel owner) {
        this.owner = owner;
    }

    @Override
    public void onAccount(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String userName = data.getStringExtra("user_name");
            String userId = data.getStringExtra("user_id");
            String userSession = data.getStringExtra("user_session");
            String gameSignature = data.getStringExtra("game_signature");
            String signatureString = data.getStringExtra("signature_string");
            JoloUserInfo joloUserInfo = new JoloUserInfo();
            joloUserInfo.setUserName(userName);
            joloUserInfo.setSession(userSession);
            joloUserInfo.setUserId(userId);
            // The game signature goes into accountSign and the signature string into account.
            joloUserInfo.setAccountSign(gameSignature);
            joloUserInfo.setAccount(signatureString);
            // The user is stored even when the user id is empty; in that case no callback fires at
            // all.
            owner.userInfo = joloUserInfo;
            Logger.logWithTag("test", "onAccount account = " + signatureString);
            Logger.logWithTag("test", "onAccount account_sign = " + gameSignature);
            if (!TextUtils.isEmpty(userId)) {
                LoginHelper.onLoginSuccess(owner.activity, userId, userName, owner.callBack);
            }
        } else {
            owner.onLoginFailed();
        }

    }
}
