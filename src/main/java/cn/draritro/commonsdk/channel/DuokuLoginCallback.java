/*
 * Parses the JSON reply from the login container and routes it by state_code. 1021 records success
 * through LoginHelper and starts the session report, 1106 reports status 2, and 1004 goes to the
 * account callback with code 3. Any other code, including the 0 left when parsing fails before
 * state_code, reports -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LoginHelper;

import com.duoku.platform.IDKSDKCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class DuokuLoginCallback extends IDKSDKCallBack {
    final DuokuChannel channel;

    DuokuLoginCallback(DuokuChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onResponse(String resultStr) {
        int stateCode = 0; //定义一个整型变量
        String userName = null; //定义一个字符串存放获取到的账号名称
        String uid = null; //定义一个字符串存放获取到的UID

        // Fields are read in order, so a JSONException keeps the values read before it; if only
        // user_sessionid is missing, stateCode and userId are already set and the 1021 path still
        // runs.
        try {
            JSONObject joResult = new JSONObject(resultStr);
            stateCode = joResult.getInt("state_code"); //获取返回码
            userName = joResult.getString("user_name"); //获取用户的人名
            uid = joResult.getString("user_id"); //获取用户的ID

            // The static field is written before the state code is checked, so any reply that
            // includes user_id replaces the stored id.
            DuokuChannel.userId = uid;
            joResult.getString("user_sessionid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (1021 == stateCode) {
            LoginHelper.onLoginSuccess(channel.activity, DuokuChannel.userId, userName, channel.callBack);
            channel.reportSession(DuokuChannel.userId);
        } else if (1106 == stateCode) {
            channel.notifyLoginResult(2);
        } else if (1004 == stateCode) {
            // accountCallBack must already be set, through setAccountSwitchCallBack or
            // setCallBack, because it is called without a check.
            channel.accountCallBack.onFinish("修改密码成功", 3);
        } else {
            channel.notifyLoginResult(-1);
        }
    }
}
