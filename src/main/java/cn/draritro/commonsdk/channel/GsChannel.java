/*
 * Connects the GS platform SDK to the common SdkChannel interface. Each call stores the latest
 * activity and callback in fields and then hands off to GSPlatform, passing listener objects.
 * Those listeners write userInfo back and report results through notifyLoginResult, onPaySuccess
 * and onPayFailed. userInfo is the shared login state: createOrder and the upload tasks read it,
 * and it stays null until a login returns code 1. init gives the app id to GSPlatform, and the
 * other calls go through GSPlatform.getInstance().
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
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

import com.guangsu.platform.GSPlatform;
import com.guangsu.platform.model.GSAppInfo;
import com.guangsu.platform.model.GSOrderInfo;
import com.guangsu.platform.model.GSUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 光速渠道SDK
 *
 */
public class GsChannel implements SdkChannel {
    /**
     * Set by GsLoginListener on a successful login and reset to null by either logout listener;
     * while it is null, createOrder returns "null" and GsSubmitTask and GsExtendDataTask skip
     * their uploads.
     */
    GSUserInfo userInfo = null;
    /**
     * The most recent callback handed in; login, pay and user-info results all go through it, so
     * each new call changes where results are delivered.
     */
    CommonSdkCallBack callBack;
    Activity activity;
    /**
     * Start time of the last login, static so the upload tasks can read it; GsExtendDataTask turns
     * the elapsed time into whole seconds.
     */
    static long loginTime = 0;

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        String appId = AppDeviceInfo.getAppIdString(activity);
        // Without an app id the SDK is never initialized and -1 is reported instead.
        if (TextUtils.isEmpty(appId)) {
            callBack.onFinish("缺少参数，初始化失败", -1);
            return;
        }
        GSAppInfo gsAppInfo = new GSAppInfo();
        gsAppInfo.setAppId(appId);
        GSPlatform.init(activity, gsAppInfo);
        callBack.onFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack) {
        // A null callback leaves the stored one in place.
        if (callBack != null) {
            this.callBack = callBack;
        }
        this.activity = activity;
        AppDeviceInfo.enabled = true;
        // Recorded before the SDK call; extended-data uploads measure session length from this
        // moment.
        loginTime = System.currentTimeMillis();
        // The result arrives later in GsLoginListener, which fills userInfo and reports through
        // LoginHelper or notifyLoginResult.
        GSPlatform.getInstance().login(activity, new GsLoginListener(this));
    }

    @Override
    public void destroy(Activity activity) {

    }

    @Override
    public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {
        // Static, so it is shared by every GsChannel instance.
        sCallBack = callBack;
    }


    @Override
    public void exit(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void bindActivity(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void setCallBack(CommonSdkCallBack callBack) {

    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // A logged-in user gives status 0 with uid and user name; otherwise status -1, an empty
        // uid and a fixed message in userName. callBack is used without a null check here, so the
        // caller must pass one.
        if (userInfo != null) {
            CommonBackLoginInfo backInfo = new CommonBackLoginInfo();
            backInfo.statusCode = 0;
            backInfo.userId = userInfo.getUid();
            backInfo.userName = userInfo.getUsername();
            backInfo.timestamp = "" + System.currentTimeMillis();
            callBack.onFinish(backInfo.toString(), backInfo.statusCode);
        } else {
            CommonBackLoginInfo backInfo = new CommonBackLoginInfo();
            backInfo.statusCode = -1;
            backInfo.userId = "";
            backInfo.userName = "\u8bf7\u5148\u767b\u5f55";
            backInfo.timestamp = "" + System.currentTimeMillis();
            callBack.onFinish(backInfo.toString(), backInfo.statusCode);
        }
    }

    private static CommonSdkCallBack sCallBack;

    /**
     * Reached from GsOrderListener when placeOrder reports code 1.
     */
    protected void onPaySuccess() {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        chargeInfo.statusCode = 0;
        chargeInfo.desc = "充值流程完成";
        if (callBack != null) {
            callBack.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
        }
    }

    /**
     * Every other order code lands here and is reported as -2.
     */
    protected void onPayFailed() {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        chargeInfo.statusCode = -2;
        chargeInfo.desc = "充值流程未完成";
        if (callBack != null) {
            callBack.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
        }
    }


    @Override
    public void setDebugMode(boolean enableDebug) {
    }

    @Override
    public void showFlowView(Activity activity, boolean bShow) {

    }

    @Override
    public void relogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // Logging out comes first: GsLogoutListener clears the user and calls login again with the
        // stored activity and callback, so the new login starts only after the SDK reports logout
        // status 1.
        GSPlatform.getInstance().logout(activity, new GsLogoutListener(this));
    }

    @Override
    public void reportEvent(int reportType) {
        // Runs on its own thread; GsSubmitTask does nothing when there is no uid.
        new Thread(new GsSubmitTask(this, reportType)).start();
    }


    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        new Thread(new GsExtendDataTask(this, extendData, activity)).start();
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        String orderId = null;
        // There are three outcomes: the literal string "null" when no user is logged in, the
        // server's order_id, or a real null when the reply is empty or has no readable order_id.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUid())) {
            orderId = "null";
        } else {
            // The uid is written onto the caller's chargeInfo before it is sent.
            chargeInfo.setUid(userInfo.getUid());
            String result = SdkApiClient.getInstance(activity).createOrder(
                    chargeInfo, "gs");
            try {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when order_id is missing; the catch leaves
                    // orderId null.
                    orderId = jsonObject.getString("order_id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orderId;
    }

    /**
     * Called by GsLoginListener with the new uid; the report runs on a separate thread.
     */
    protected void submitUserId(String userId) {
        new Thread(new GsUidReportTask(this, userId)).start();
    }

    /**
     * Used for login failures; the status code is passed through unchanged and no user id is
     * filled in.
     */
    void notifyLoginResult(int statusCode) {
        CommonBackLoginInfo backInfo = new CommonBackLoginInfo();
        backInfo.statusCode = statusCode;
        backInfo.timestamp = "" + System.currentTimeMillis();
        if (callBack != null) {
            callBack.onFinish(backInfo.toString(), backInfo.statusCode);
        }
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // GsLogoutClearListener only clears userInfo on status 1; no logout result is sent to the
        // caller's callback.
        GSPlatform.getInstance().logout(activity,
                new GsLogoutClearListener(this));
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo,
                    CommonSdkCallBack callBack) {
        this.callBack = callBack;
        this.activity = activity;
        GSOrderInfo gsOrderInfo = new GSOrderInfo();
        // The amount is divided by 100 before sending; with an integer amount of 600 this gives
        // "6".
        gsOrderInfo.setMoney(String.valueOf(chargeInfo.getAmount() / 100));
        gsOrderInfo.setOrderNo(chargeInfo.getOrderId());
        // The game's callback info travels with the order in custom1.
        gsOrderInfo.setCustom1(chargeInfo.getCallBackInfo());
        gsOrderInfo.setCustom2("备用字段2");
        gsOrderInfo.setCustom3("备用字段3");
        // The result arrives in GsOrderListener, which calls onPaySuccess or onPayFailed.
        GSPlatform.getInstance().placeOrder(activity, gsOrderInfo,
                new GsOrderListener(this));
    }

    @Override
    public void onPause(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
    }

    @Override
    public void showUserCenter(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
    }

}
