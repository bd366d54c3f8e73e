/*
 * Runs one vivo flow per launch. onCreate reads the requestId extra and uses
 * startActivityForResult to open the vivo login screen, the account-switch login screen or the
 * vivo payment screen. onActivityResult treats request code 0 as login and 1 as payment, turns the
 * outcome into a status for the static callBack, and finishes the activity. callBack is shared by
 * every instance and must be assigned before the activity starts, since results and onDestroy
 * report through it.
 */
package cn.draritro.commonsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.draritro.commonsdk.channel.VivoChannel;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.util.LoginHelper;

import com.bbkmobile.iqoo.payment.PaymentActivity;
import com.vivo.account.base.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoActivty extends Activity {
    /**
     * Static, so the caller sets it before launching and every instance reports to it; a null
     * value throws on the first report, and onDestroy always reports.
     */
    public static CommonSdkCallBack callBack;

    public void startLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Request code 0 sends the result to the login branch of onActivityResult.
        this.startActivityForResult(intent, 0);
    }

    /**
     * Stamps the current time in milliseconds as a string and passes the serialized info with its
     * code to callBack; it is used for -1 on a failed or cancelled login and 2 on destroy.
     */
    void reportLoginStatus(int statusCode) {
        CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
        loginInfo.timestamp = "" + System.currentTimeMillis();
        loginInfo.statusCode = statusCode;
        callBack.onFinish(loginInfo.toString(), loginInfo.statusCode);
    }

    public void startPayment(CommonSdkChargeInfo chargeInfo) {
        String productName = chargeInfo.getProductName();
        // Integer division to whole units drops the remainder: an amount of 650 gives 6, so price
        // is 6.0, and with a rate of 10 the description becomes 60 followed by the product name.
        int amount = chargeInfo.getAmount() / 100;
        double price = amount;
        int rate = chargeInfo.getRate();
        amount = amount * rate;
        String productDes = amount + chargeInfo.getProductName();
        String packageName = this.getPackageName();
        Bundle bundle = new Bundle();
        bundle.putString("transNo", chargeInfo.getOrderId());
        bundle.putString("signature", chargeInfo.getVivoSign());
        bundle.putString("package", packageName);
        bundle.putString("useMode", "00");
        bundle.putString("productName", productName);
        bundle.putString("productDes", productDes);
        bundle.putDouble("price", price);
        bundle.putString("userId", chargeInfo.getUid());
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("payment_params", bundle);
        // Request code 1 routes the result to the payment branch of onActivityResult.
        this.startActivityForResult(intent, 1);
    }

    /**
     * 渠道登录信息上报
     */
    protected void uploadLoginInfo(String openId) {
        // The upload runs on a new thread that is neither joined nor tracked, so result handling
        // carries on at once.
        Thread thread = new Thread(new LoginInfoUploadTask(this, openId));
        thread.start();
    }

    public void startSwitchAccount() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The switchAccount extra is the only difference from startLogin, and both results arrive
        // as request code 0.
        intent.putExtra("switchAccount", true);
        this.startActivityForResult(intent, 0);
    }

    protected void onChargeIncomplete() {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        chargeInfo.statusCode = -2;
        chargeInfo.desc = "充值流程未完成";
        callBack.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
    }

    protected void onChargeSuccess() {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        chargeInfo.statusCode = 0;
        chargeInfo.desc = "充值流程完成";
        callBack.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String loginResult;
        if (requestCode == 0) {
            // Any result code other than RESULT_OK counts as failure or cancel.
            if (resultCode == RESULT_OK) {
                loginResult = data.getStringExtra("LoginResult");

                try {
                    JSONObject object = new JSONObject(loginResult);
                    String name = object.getString("name");
                    String openId = object.getString("openid");
                    // The value is discarded, but getString throws when authtoken is missing,
                    // which skips the whole success path; the JSON catch reports nothing to
                    // callBack.
                    object.getString("authtoken");
                    VivoChannel.userId = openId;
                    LoginHelper.onLoginSuccess(this, openId, name, callBack);
                    this.uploadLoginInfo(openId);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            } else {
                this.reportLoginStatus(-1);
            }

            this.finish();
        } else if (requestCode == 1) {
            // Only RESULT_OK counts as a completed charge; any other code reports -2 through
            // onChargeIncomplete.
            if (resultCode == RESULT_OK) {
                this.onChargeSuccess();
            } else {
                this.onChargeIncomplete();
            }
        }

        // Runs after either branch, so an unknown request code still ends the activity, without a
        // report.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 0, which starts a login; values other than 0, 1 and 2 start
        // nothing and leave the activity open.
        int requestId = this.getIntent().getIntExtra("requestId", 0);
        if (requestId == 0) {
            this.startLogin();
        } else if (requestId == 1) {
            this.startSwitchAccount();
        } else if (requestId == 2) {
            // The charge info must be present as a Serializable under the info key, because
            // startPayment calls its getters without a null check.
            CommonSdkChargeInfo chargeInfo = (CommonSdkChargeInfo) this.getIntent().getSerializableExtra("info");
            this.startPayment(chargeInfo);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including after a login or payment, so callBack receives status 2
        // after each flow's own result.
        this.reportLoginStatus(2);
    }
}
