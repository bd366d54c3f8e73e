/*
 * Parses the payment center's JSON reply: state_code 0 reports success, -1 reports an incomplete
 * payment, and any other code reports nothing.
 */
package cn.draritro.commonsdk.channel;

import android.util.Log;

import com.duoku.platform.IDKSDKCallBack;

import org.json.JSONObject;

class DuokuPayCallback extends IDKSDKCallBack{

    final DuokuChannel channel;

    DuokuPayCallback(DuokuChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onResponse(String resultStr) {
		Log.i(getClass().getName(),resultStr);
        try {
            JSONObject joResult = new JSONObject(resultStr);
            int stateCode  = joResult.getInt("state_code");
            // The value is discarded, but getString still throws when "message" is absent; the
            // exception is printed and no result is reported.
            joResult.getString("message"); //获取返回信息
            if (!joResult.isNull("cp_order_id")) {
                joResult.getString("cp_order_id"); //获取购买资费点对应的订单ID
            }
            if (stateCode == 0) {
                channel.notifyPaySuccess();
            } else if (stateCode == -1) {
                channel.notifyPayIncomplete();
            } 
        } catch (Exception e) {
            e.printStackTrace();
        } 
    }
}
