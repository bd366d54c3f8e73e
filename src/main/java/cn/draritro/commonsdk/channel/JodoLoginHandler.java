/*
 * Handles a login-check reply that arrives as a JSON string in msg.obj. An empty reply reports -1.
 * A "state" object with code 0 passes adapter.uid to LoginHelper.onLoginSuccess, and any other
 * code reports -1. A reply without "state", or one that is not valid JSON, produces no callback.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.LoginHelper;

import org.json.JSONException;
import org.json.JSONObject;

class JodoLoginHandler extends Handler {
  final JodoAdapter adapter;

  JodoLoginHandler(JodoAdapter adapter) {
    this.adapter = adapter;
  }

  public void handleMessage(Message msg) {
    String resultStr = (String) msg.obj;
    if (TextUtils.isEmpty(resultStr)) {
      adapter.notifyLoginResult(-1);
    } else {
      try {
        JSONObject resultJson = new JSONObject(resultStr);
        JSONObject stateJson = resultJson.optJSONObject("state");
        if (stateJson != null) {
          // optInt yields 0 when code is missing, so a state object without a code counts as
          // success.
          int code = stateJson.optInt("code");
          if (code == 0) {
            LoginHelper.onLoginSuccess(adapter.activity, adapter.uid, "", adapter.callBack);
          } else {
            adapter.notifyLoginResult(-1);
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
