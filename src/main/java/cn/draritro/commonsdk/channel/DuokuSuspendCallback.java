/*
 * Handles DkPlatform floating-window events, registered by DuokuChannel.init. State code 2005 is
 * forwarded to the channel's account callback with code 0, and every other code is ignored.
 */
package cn.draritro.commonsdk.channel;

import com.duoku.platform.IDKSDKCallBack;

import org.json.JSONObject;

class DuokuSuspendCallback extends IDKSDKCallBack {

    final DuokuChannel channel;

    DuokuSuspendCallback(DuokuChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onResponse(String resultStr) {
        // Stays 0 when the reply cannot be parsed, and 0 matches no case, so a bad reply does
        // nothing.
        int stateCode = 0; //定义一个整型变量

        try {
            JSONObject joResult = new JSONObject(resultStr);
            stateCode = joResult.getInt("state_code"); //获取返回码
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (stateCode) {
            case 2005: //注销操作
                // accountCallBack must have been set by setAccountSwitchCallBack, otherwise this throws.
                channel.accountCallBack.onFinish("注销成功", 0);
                break;
        }
    }
    
}
