package cn.draritro.commonsdk.channel;

import com.jodo.paysdk.interfaces.LoginCallbackListener;

/**
 * A Jodo login keeps the user id and has the platform server check the session; anything else is
 * a failed login.
 */
class JodoLoginListener implements LoginCallbackListener {
  final JodoAdapter adapter;

  JodoLoginListener(JodoAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onLoginFinished(int code, String uid, String token) {
    // uid is stored before the check so that JodoCheckLoginTask can send it.
    if (code == 0) {
      adapter.uid = uid;
      adapter.checkLoginAsync(token);
    } else {
      // Any non-zero code is reported to the game as a failed login.
      adapter.notifyLoginResult(-1);
    }
  }
}
