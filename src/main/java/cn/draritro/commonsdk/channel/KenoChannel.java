/*
 * Adapts the Keno SDK to the common SdkChannel interface. The user id is never stored here:
 * createOrder, the login listener and the report tasks read it from KenoSDKAPI.DefaultSDK() when
 * they need it. init and login pass listener objects to the SDK, and pay builds a PaymentInfo
 * whose result KenoPayListener turns into onPaySuccess or onPayIncomplete. relogin logs out first
 * and logs in again from the logout callback. Background reports run on new threads through the
 * Keno*Task classes, which read activity and loginStartTime from this object.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.api.SdkChannel;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.AppDeviceInfo;

import com.bykernel.sdk.KNCallbackListener;
import com.bykernel.sdk.KenoSDKAPI;
import com.bykernel.sdk.PaymentInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class KenoChannel implements SdkChannel {
    /**
     * Latest activity from an entry point. KenoLoginListener, KenoEventTask and KenoUserReportTask
     * read it.
     */
    Activity activity;
    /**
     * Callback of the latest pay, login or similar call. onPaySuccess, onPayIncomplete and
     * KenoLoginListener answer it.
     */
    CommonSdkCallBack callback;
    static long loginStartTime = 0;
    @Override
    public void destroy(Activity activity) {
    }
    @Override
    public void exit(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }
    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo,Activity activity) {
        // The uid comes from the SDK at call time, so it is whatever account the SDK currently
        // holds.
        chargeInfo.setUid(KenoSDKAPI.DefaultSDK().getUserId());
        String out_order_id = null;
        // Uses the activity parameter and a fixed "keno" tag. The result is the response's
        // order_id, or null when the response is empty or not valid JSON with that field.
        String response = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "keno");
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                 out_order_id = jsonObject.getString("order_id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return out_order_id;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        startPay(activity, chargeInfo);
    }
    protected void startPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        PaymentInfo payInfo = new PaymentInfo();

        payInfo.setMerchantName(chargeInfo.getProductName());
        payInfo.setMerchantDesc(chargeInfo.getCallBackInfo());
        // The charge amount is divided by 100 before being sent as text.
        payInfo.setAmount(chargeInfo.getAmount()/100 + "");
        payInfo.setNotifyUrl("http://pay.example/platform_api/keno_notify.php");
         KenoSDKAPI.DefaultSDK().pay(activity, payInfo, new KenoPayListener(this));
    }
    /**
     * Used for Keno pay codes 0 and 3.
     */
    protected void onPaySuccess() {
        CommonBackChargeInfo info = new CommonBackChargeInfo();
        info.statusCode = 0;
        info.desc = "充值流程完成";
        callback.onFinish(info.toString(), info.statusCode);
    }
    /**
     * Used for Keno pay codes 1, 2 and 4.
     */
    protected void onPayIncomplete() {
        CommonBackChargeInfo info = new CommonBackChargeInfo();
        info.statusCode = -2;
        info.desc = "充值流程未完成";
        callback.onFinish(info.toString(), info.statusCode);
    }

    @Override
    public void reportEvent(int event) {
        new Thread(new KenoEventTask(this, event)).start();
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        new Thread(new KenoExtendDataTask(this, activity, extendData)).start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        // Passes 0 for landscape and 1 for portrait to initSDK.
        int orientation = initInfo.isLandScape() ? 0 : 1;
        // The app id is sent as text. The result reaches the caller only through KenoInitListener,
        // so init itself reports nothing.
        KenoSDKAPI.DefaultSDK().initSDK(activity,AppDeviceInfo.getAppIdInt(activity)+"", "samsung", new KenoInitListener(this,callback), orientation);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        // Saved before login starts so that KenoExtendDataTask measures from here.
        loginStartTime=System.currentTimeMillis();
        AppDeviceInfo.enabled = true;
        KenoSDKAPI.DefaultSDK().login(activity, new KenoLoginListener(this, activity));
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void showFlowView(Activity activity, boolean show) {

    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {

    }

    /**
     * 登录成功后上报用户ID
     */
    protected void reportLogin(final String uid){
        // Called by KenoLoginListener after a success. The report runs on its own thread.
        new Thread(new KenoUserReportTask(this, uid)).start();
    }

    @Override
    public void relogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        loginStartTime=System.currentTimeMillis();
        KNCallbackListener relogin = new KenoReloginListener(this, activity, loginInfo, callback);
        // Logs out first. KenoReloginListener then calls login with the same activity, info and
        // callback, whatever code the logout returns.
        KenoSDKAPI.DefaultSDK().loginout(relogin);
    }

    @Override
    public void setCallBack(CommonSdkCallBack callback) {

    }

    @Override
    public void bindActivity(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void showUserCenter(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }
    @Override
    public void onPause(Activity activity, CommonSdkCallBack callback) {

    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callback) {
        // The callback goes straight to KenoLogoutListener and is not stored in this.callback.
        KenoSDKAPI.DefaultSDK().loginout(new KenoLogoutListener(this, callback));
    }
}
