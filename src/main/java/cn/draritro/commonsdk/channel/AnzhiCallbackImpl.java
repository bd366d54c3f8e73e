/*
 * Receives every result the Anzhi user-center SDK reports as a JSON string, and dispatches on its
 * callback_key to pay, logout or login handling on the owning AnzhiSdkAdapter. Pay results become
 * charge success or failure notices on the adapter, logout goes to the account-switch callback,
 * and a login success hands the uid and login name to LoginHelper along with the adapter's stored
 * callBack.
 */
package cn.draritro.commonsdk.channel;

import android.util.Log;

import cn.draritro.commonsdk.util.LoginHelper;

import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.item.CPInfo;

import org.json.JSONObject;

class AnzhiCallbackImpl implements AnzhiCallback {

    /**
     * Adapter whose callbacks, activity and uid this handler reads and writes; its callBack must
     * already be set by login or pay when results arrive.
     */
    final AnzhiSdkAdapter owner;

    AnzhiCallbackImpl(AnzhiSdkAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(CPInfo cpInfo, String result) {
        Log.e("anzhi", "result " + result);
        try {
            JSONObject obj = new JSONObject(result);
            // 获取callback中的key，用以区分回调类型
            String callbackKey = obj.optString("callback_key");

            if ("key_pay".equals(callbackKey)) {
                // 安智返回的支付回调
                int code = obj.optInt("code");
                String desc = obj.optString("desc");
                String orderId = obj.optString("order_id");
                String price = obj.optString("price");
                String time = obj.optString("time");
                // Only code 200 counts as success; any other code, including a missing one that
                // optInt reads as 0, is reported as a failed charge.
                if (code == 200) {
                    owner.notifyChargeSuccess();
                } else {
                    owner.notifyChargeFailed();
                }
            } else if ("key_logout".equals(callbackKey)) {
                // 安智平台注销成功的回调
                String msg = "账户已退出";

                // Throws a NullPointerException if setAccountSwitchCallBack was never called, and
                // the catch below then swallows it.
                owner.switchCallBack.onFinish(msg, 0);

            } else if ("key_login".equals(callbackKey)) {
                // 安智返回的登陆回调
                int code = obj.optInt("code");
                String code_desc = obj.optString("code_desc");
                String login_name = obj.optString("login_name");
                // A failed login may carry no uid; it is then empty.
                owner.uid = obj.optString("uid");
                if (code == 200) {
                   // The uid written just above is the static AnzhiSdkAdapter.uid, which
                   // createOrder and submitExtendData check before doing any work.
                   LoginHelper.onLoginSuccess(owner.activity, owner.uid, login_name, owner.callBack);

                } else {
                    owner.notifyLoginFailed();
                }
            }
        } catch (Exception e) {
        }

    }

}
