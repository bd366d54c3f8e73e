/*
 * Receives the result of the auto-login that LenovoChannel.login starts. On success the session id
 * goes to a LenovoVerifyTask for backend verification. Otherwise the channel reports a failed
 * login.
 */
package cn.draritro.commonsdk.channel;

import com.lenovo.lsf.gamesdk.LenovoGameApi;

import cn.draritro.commonsdk.util.Logger;

class LenovoAuthListener implements LenovoGameApi.IAuthResult {
    final LenovoChannel owner;

    LenovoAuthListener(LenovoChannel owner) {
        this.owner = owner;
    }

    public void onFinished(boolean success, String sessionId) {
        if (success) {
            Logger.log("lenovo auth finished");
            new LenovoVerifyTask(this.owner, sessionId).execute(new Void[0]);
        } else {
            this.owner.onLoginFailed();
        }
    }
}
