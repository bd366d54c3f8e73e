/*
 * Handles the server's verification reply, which ZhiDianPostUserDataTask posts as the message
 * object. The reply is parsed as JSON with code and msg fields. Only code "0400" completes login
 * through LoginHelper, using the adapter's stored user id, and starts a login report. Every other
 * outcome reports -2.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ZhiDianLoginHandler extends Handler {
    private final ZhiDianSdkAdapter cZhiDianSdkAdapter;

    ZhiDianLoginHandler(ZhiDianSdkAdapter cZhiDianSdkAdapter) {
        this.cZhiDianSdkAdapter = cZhiDianSdkAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        if (TextUtils.isEmpty(result)) {
            // An empty or null reply, a missing code or msg key, and malformed JSON all end in the
            // same -2 result.
            cZhiDianSdkAdapter.notifyLoginResult(-2);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String stateCode = jsonObject.getString("code");
                String message = jsonObject.getString("msg");
                Logger.log("code = " + stateCode + "...message=" + message);
                if ("0400".equals(stateCode)) {
                    Logger.log("code = " + stateCode);

                    LoginHelper.onLoginSuccess(cZhiDianSdkAdapter.activity,
                            cZhiDianSdkAdapter.userId,
                            "", cZhiDianSdkAdapter.callBack);
                    cZhiDianSdkAdapter.reportUserLogin(cZhiDianSdkAdapter.userId);
                } else {
                    cZhiDianSdkAdapter.notifyLoginResult(-2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                cZhiDianSdkAdapter.notifyLoginResult(-2);
            }
        }
    }
}
