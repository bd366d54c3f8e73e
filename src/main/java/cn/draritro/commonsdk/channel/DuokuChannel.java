/*
 * Adapts the DkPlatform library to the SdkChannel interface under the tag "duoku". init configures
 * DkPlatform from the app id and key and registers the floating-window callback. login and pay
 * each launch a DkPlatform activity with a callback object, which reports back through
 * notifyLoginResult, notifyPaySuccess and notifyPayIncomplete. The static userId, set by
 * DuokuLoginCallback, gates createOrder and extended-data uploads and is read by the background
 * tasks. Two callbacks are kept: callBack for login and payment results, and accountCallBack for
 * account events from the login and floating-window callbacks.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.api.SdkChannel;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.AppDeviceInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.MiscUtil;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkPlatformSettings;
import com.duoku.platform.ui.DKContainerActivity;
import com.duoku.platform.ui.DKPaycenterActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 多酷渠道
 */
public class DuokuChannel implements SdkChannel {

    /**
     * Latest activity from init, login, pay and similar calls; the intents built below and the
     * background tasks use it.
     */
    Activity activity;
    /**
     * Target of login and payment results; set by login, pay, getUserInfo, relogin, bindActivity
     * and showUserCenter.
     */
    CommonSdkCallBack callBack;
    /**
     * Target of account events; set by setAccountSwitchCallBack and by setCallBack.
     */
    CommonSdkCallBack accountCallBack;

    /**
     * Static, so it is shared by every channel instance and read directly by the tasks; it is null
     * until a login reply provides user_id.
     */
    static String userId;
    /**
     * Start time in milliseconds of the most recent login; DuokuExtendTask reads it to compute
     * elapsed seconds.
     */
    static long loginTime = 0;

    /**
     * Builds the intent for DKPaycenterActivity, putting function code 2001 and the payment
     * values, as strings, into its extras.
     */
    private Intent createPayIntent(int amount, int rate, String product, String orderId, String callbackInfo) {

        Bundle bdata = new Bundle();
        bdata.putInt("function_code", 2001);
        bdata.putString("cp_amount", "" + amount); //游戏币的数量
        bdata.putString("cp_exchange_ratio", "" + rate); //1rmb : XX游戏币
        bdata.putString("cp_order_id", orderId);
        bdata.putString("cp_pay_desc", callbackInfo); //透传信息
        bdata.putString("cp_gamebi_name", product); //游戏币的名称

        // Uses the stored activity field as the context; pay sets that field before invokePayment
        // reaches this point.
        Intent it = new Intent(activity, DKPaycenterActivity.class);

        it.putExtras(bdata);
        return it;
    }

    /**
     * Called from init after DkPlatform.init, so floating-window events then reach
     * DuokuSuspendCallback.
     */
    private void registerSuspendCallback() {
        DkPlatform.setDKSuspendWindowCallBack(new DuokuSuspendCallback(this));
    }

    /**
     * Intent for DKContainerActivity with function code 1001, which login launches.
     */
    public Intent createContainerIntent() {
        Bundle bdata = new Bundle();
        bdata.putInt("function_code", 1001);
        Intent it = new Intent(activity, DKContainerActivity.class);
        it.putExtras(bdata);
        return it;
    }

    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity context) {
        String orderId = null;

        // Returns the text "null" when there is no user, but a null reference when the server
        // reply is empty, is not JSON or lacks "order_id".
        if (TextUtils.isEmpty(userId)) {
            return "null";
        }

        info.setUid(userId);
        String response = SdkApiClient.getInstance(context).createOrder(info, "duoku");
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                orderId = jsonObject.getString("order_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orderId;
    }

    @Override
    public void reportEvent(int type) {
        new Thread(new DuokuTypeTask(this, type)).start();
    }

    @Override
    public void destroy(Activity activity) {
        // Only DkPlatform is torn down; the stored activity and callbacks keep their values.
        DkPlatform.destroy(activity);
    }

    @Override
    public void exit(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
    }

    /**
     * callBack must be set, because DuokuPayCallback reports through notifyPaySuccess and
     * notifyPayIncomplete, which call it without a null check.
     */
    protected void invokePayment(Activity context, CommonSdkChargeInfo info) {
        // Integer division: an amount of 650 becomes 6.
        int cuttedAmount = info.getAmount() / 100;

        // Replaces any callback info from the caller with the app id and order id joined by "||",
        // so app id 42 and order "A7" give "42||A7".
        info.setCallBackInfo(AppDeviceInfo.getAppIdInt(context) + "||" + info.getOrderId());
        String callbackInfo = info.getCallBackInfo();

        DkPlatform.invokeActivity(context, createPayIntent(
                cuttedAmount, info.getRate(), info.getProductName(), info.getOrderId(), callbackInfo), new DuokuPayCallback(this));
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        invokePayment(activity, info);
    }

    @Override
    public void submitExtendData(Activity context, CommonSdkExtendData extendData) {
        // Without a logged-in user the extended data is dropped without any report.
        if (!TextUtils.isEmpty(userId)) {
            new Thread(new DuokuExtendTask(this, context, extendData)).start();
        }
    }

    @Override
    public void init(Activity context, CommonSdkInitInfo initInfo, CommonSdkCallBack back) {
        this.activity = context;
        DkPlatformSettings globalSettings = new DkPlatformSettings();
        globalSettings.setGameCategory(DkPlatformSettings.GameCategory.ONLINE_Game);
        // A null array means the app id and key could not be read; index 0 is used as the app id
        // and index 1 as the key.
        String[] appIdAndKeyArray = AppDeviceInfo.getAppIdAndKey(context);

        if (appIdAndKeyArray == null) {
            back.onFinish("初始化失败", -1);
            return;
        }
        globalSettings.setAppid(appIdAndKeyArray[0]);
        globalSettings.setAppkey(appIdAndKeyArray[1]);
        globalSettings.setmVersionName(MiscUtil.getAppVersion(context));
        // initInfo is dereferenced without a null check, so callers must pass one.
        if (initInfo.isLandScape()) {
            globalSettings.setOrient(DkPlatformSettings.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            globalSettings.setOrient(DkPlatformSettings.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The suspend-window callback is registered only after DkPlatform.init, and success is
        // reported without checking any result from init.
        DkPlatform.init(context, globalSettings);
        registerSuspendCallback();
        back.onFinish("初始成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack back) {
        this.activity = activity;
        this.callBack = back;

        AppDeviceInfo.enabled = true;
        // The time is stamped before the login screen opens, so extended-data durations are
        // measured from the start of login.
        loginTime = System.currentTimeMillis();
        // The reply arrives in DuokuLoginCallback, which sets userId and reports through callBack
        // or accountCallBack.
        DkPlatform.invokeActivity(activity, createContainerIntent(), new DuokuLoginCallback(this));
    }

    @Override
    public void showFlowView(Activity activity, boolean show) {

    }

    @Override
    public void setAccountSwitchCallBack(CommonSdkCallBack back) {
        this.accountCallBack = back;
    }

    /**
     * DuokuLoginCallback calls this after a successful login, so the id is reported on a
     * background thread.
     */
    protected void reportSession(String data) {
        new Thread(new DuokuSessionTask(this, data)).start();
    }

    @Override
    public void setDebugMode(boolean debug) {
        // Logger.debugEnabled is static, so this switches debug logging for every user of Logger.
        if (debug) {
            Logger.debugEnabled = true;
        } else {
            Logger.debugEnabled = false;
        }
    }

    /**
     * Status -2 marks a payment that did not complete; callBack must be non-null, because it is
     * called without a check.
     */
    protected void notifyPayIncomplete() {
        CommonBackChargeInfo payCallBackBean = new CommonBackChargeInfo();
        payCallBackBean.statusCode = -2;
        payCallBackBean.desc = "充值流程未完成";
        callBack.onFinish(payCallBackBean.toString(), payCallBackBean.statusCode);
    }


    /**
     * DuokuLoginCallback supplies the status: 2 for state code 1106 and -1 for parse failures or
     * unrecognised codes.
     */
    void notifyLoginResult(int status) {
        CommonBackLoginInfo callBackBean = new CommonBackLoginInfo();
        callBackBean.timestamp = "" + System.currentTimeMillis();
        callBackBean.statusCode = status;
        callBack.onFinish(callBackBean.toString(), callBackBean.statusCode);
    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void relogin(Activity activity, CommonSdkLoginInfo info, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // The DkPlatform session is logged out before the login screen opens again.
        DkPlatform.doDKUserLogout();
        login(activity, info, callBack);
    }

    @Override
    public void setCallBack(CommonSdkCallBack callBack) {
        // Unlike the other setters in this class, this stores the account callback rather than
        // callBack.
        this.accountCallBack = callBack;
    }

    protected void notifyPaySuccess() {
        CommonBackChargeInfo payCallBackBean = new CommonBackChargeInfo();
        payCallBackBean.statusCode = 0;
        payCallBackBean.desc = "充值流程完成";
        callBack.onFinish(payCallBackBean.toString(), payCallBackBean.statusCode);
    }

    @Override
    public void onPause(Activity activity, CommonSdkCallBack back) {

    }

    @Override
    public void bindActivity(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void showUserCenter(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callBack) {
        // Success is reported right after the logout call, to the callback passed in rather than
        // the stored one.
        DkPlatform.doDKUserLogout();
        callBack.onFinish("注销成功", 0);
    }
}
