/*
 * Receives the messages the Fanyue library posts to the Handler that FanyueSdk gives it. Code 4609
 * (0x1201 in login) carries a LoginCallbackInfo and code 4610 (payType in pay) carries a
 * PayCallbackInfo. Login results update sdk.loginInfo and sdk.userId and report through
 * LoginHelper or notifyLoginResult, payment results map to notifyChargeSuccess or
 * notifyChargeIncomplete, and any other code is ignored.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.Logger;

import com.fanyue.fygamesdk.LoginCallbackInfo;
import com.fanyue.fygamesdk.PayCallbackInfo;

class FanyueHandler extends Handler {

    final FanyueSdk sdk;

    FanyueHandler(FanyueSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            // 登录回调
            case 4609: {

                // Kept on the SDK so later code can read the last login callback; obj must be a
                // LoginCallbackInfo or the cast throws.
                sdk.loginInfo = (LoginCallbackInfo) msg.obj;
                Logger.log(" 登录回调  " + sdk.loginInfo.toString());
                Log.d("loginInfo----- : ", sdk.loginInfo.toString());

                // The three checks are independent, and a resultCode other than 0, -1 or -2
                // triggers nothing.
                if (sdk.loginInfo.resultCode == 0) {
                    LoginHelper.onLoginSuccess(sdk.activity,sdk.loginInfo.userId+"",sdk.loginInfo.fyid+"",sdk.callBack);
                    sdk.userId=sdk.loginInfo.userId+"";
                    sdk.reportLogin(sdk.loginInfo.userId+"");
                }

                if (sdk.loginInfo.resultCode == -1) {
                    sdk.notifyLoginResult(-1);
                }

                if (sdk.loginInfo.resultCode == -2) {
                    // A -2 result with no earlier successful login reports -3; after such a login,
                    // the stored id is reported again as a success.
                    if(TextUtils.isEmpty(sdk.userId)) {
                        sdk.notifyLoginResult(-3);
                    } else {
                        LoginHelper.onLoginSuccess(sdk.activity,sdk.userId,sdk.loginInfo.fyid+"",sdk.callBack);
                    }
                }

                break;
            }

            // 充值回调
            case 4610: {
                PayCallbackInfo payInfo = (PayCallbackInfo) msg.obj;

                Logger.log(" 充值回调  " + payInfo.toString());

                // Any nonzero statusCode counts as incomplete and is reported as -2.
                if (payInfo.statusCode == 0) {
                    sdk.notifyChargeSuccess();
                } else {

                    sdk.notifyChargeIncomplete();
                }

                break;
            }

            default:
                break;

        }

    }
}
