/*
 * Adapts the Anzhi user-center SDK to the common SdkChannel interface. init registers the app
 * credentials and one AnzhiCallbackImpl with the SDK singleton. login, relogin and pay start SDK
 * flows whose outcomes come back later through that callback, which reports them to whichever
 * callBack was stored most recently. The static uid, filled from a login result, gates order
 * creation and extended-data upload, and loginTime records when the last login began.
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
import cn.draritro.commonsdk.util.Logger;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.item.CPInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AnzhiSdkAdapter implements SdkChannel {

    /**
     * callBack receives login and charge results and is replaced by most entry points;
     * switchCallBack receives the platform logout notice and is set only by
     * setAccountSwitchCallBack.
     */
    CommonSdkCallBack callBack, switchCallBack;
    Activity activity;
    /**
     * Created once per adapter and registered with the SDK in init, so SDK results are routed to
     * this instance.
     */
    private AnzhiCallback callback = new AnzhiCallbackImpl(this);
    /**
     * Static and empty until a login result carries a uid; while it is empty createOrder returns
     * the text "null" and submitExtendData starts no task.
     */
    static String uid = "";
    /**
     * Millisecond timestamp set each time login or relogin starts.
     */
    static long loginTime = 0;

    @Override
    public void init(Activity activity, CommonSdkInitInfo info,
                     CommonSdkCallBack callback) {
        this.activity = activity;
        // The credential array needs at least two entries: index 1 is used as the app key and
        // index 0 as the secret.
        String[] ids = AppDeviceInfo.getAppCredentials(activity);
        CPInfo cpInfo = new CPInfo();
        cpInfo.setAppKey(ids[1]);
        cpInfo.setSecret(ids[0]);
        cpInfo.setChannel("AnZhi");
        cpInfo.setGameName(AppDeviceInfo.getGameName(activity));
        AnzhiUserCenter.getInstance().setCPInfo(cpInfo);// 设置SDK所需参数
        // Login and pay outcomes reach this adapter only through the callback registered here, so
        // init has to run before those calls.
        AnzhiUserCenter.getInstance().setCallback(this.callback);// 设置回调
        AnzhiUserCenter.getInstance().createFloatView(activity);// 创建悬浮按钮
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info,
                       CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
        loginTime = System.currentTimeMillis();
        AppDeviceInfo.enabled = true;

        // The outcome arrives later in AnzhiCallbackImpl under the key_login key.
        AnzhiUserCenter.getInstance().login(activity, true);
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callback) {
        // 注销账号

        AnzhiUserCenter.getInstance().logout(activity);
        callback.onFinish("初始化成功", 0);
    }

    @Override
    public void relogin(Activity activity, CommonSdkLoginInfo info,
                              CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
        // relogin records the same state and then delegates to login, which sets these fields
        // again; the SDK is not logged out first.
        loginTime = System.currentTimeMillis();
        login(activity, info, callback);
    }

    @Override
    public void setAccountSwitchCallBack(CommonSdkCallBack callback) {
        switchCallBack = callback;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        // Extended data is uploaded on a new thread only once a uid is known; otherwise the call
        // returns without doing anything.
        if (!TextUtils.isEmpty(uid)) {
            new Thread(new AnzhiExtendTask(this, activity, data)).start();
        }
    }

    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity activity) {
        if (TextUtils.isEmpty(uid)) {
            // The four-character text "null", not a null reference, marks that no user is logged
            // in; a failed request or parse below returns a real null.
            return "null";
        }
        info.setUid(uid);
        String response = SdkApiClient.getInstance(activity).createOrder(info, "anzhi");
        String orderId = null;

        try {
            // An empty response leaves orderId null; a response without order_id throws
            // JSONException, which is printed, and also leaves it null.
            if (!TextUtils.isEmpty(response)) {
                JSONObject object = new JSONObject(response);
                orderId = object.getString("order_id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return orderId;
    }

    @Override
    public void showFlowView(Activity activity, boolean visible) {
        if (visible) {
            AnzhiUserCenter.getInstance().showFloaticon();
        } else {
            AnzhiUserCenter.getInstance().dismissFloaticon();
        }

    }

    /**
     * Login failures go out with status -1 and the current time as timestamp; successes go through
     * LoginHelper instead.
     */
    void notifyLoginFailed() {
        CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
        loginInfo.timestamp = "" + System.currentTimeMillis();
        loginInfo.statusCode = -1;
        callBack.onFinish(loginInfo.toString(), loginInfo.statusCode);
    }

    protected void startPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // The amount is divided by 100 and multiplied by the rate, and the result is put in front
        // of the product name: amount 600 and rate 10 give a prefix of 6 × 10 = 60.
        String productName = (chargeInfo.getAmount() / 100) * chargeInfo.getRate() + chargeInfo.getProductName();
        // The price passed to the SDK is the amount divided by 100, and the order id ties the
        // payment to the server order; the outcome returns through the key_pay callback.
        AnzhiUserCenter.getInstance().pay(activity, 0, chargeInfo.getAmount()/100, productName, chargeInfo.getOrderId());
    }

    /**
     * Status 0 with 充值流程完成 marks a finished charge and status -2 with 充值流程未完成 an unfinished one;
     * both use callBack, which pay sets before starting.
     */
    protected void notifyChargeSuccess() {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        chargeInfo.statusCode = 0;
        chargeInfo.desc = "充值流程完成";
        callBack.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
    }

    protected void notifyChargeFailed() {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        chargeInfo.statusCode = -2;
        chargeInfo.desc = "充值流程未完成";
        callBack.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
    }

    @Override
    public void reportEvent(int status) {
        // Event reporting runs on its own thread, off the caller's thread.
        new Thread(new AnzhiTypeTask(this, status)).start();
    }

    @Override
    public void exit(Activity activity, CommonSdkCallBack callback) {
        // exit only records the activity and callback; it makes no SDK call and sends nothing
        // itself.
        this.activity = activity;
        this.callBack = callback;
    }

    @Override
    public void destroy(Activity activity) {
        AnzhiUserCenter.getInstance().gameOver(activity);
    }

    @Override
    public void setDebugMode(boolean enabled) {
        if (enabled) {
            Logger.debugEnabled = true;
        } else {
            Logger.debugEnabled = false;
        }
    }

    /**
     * onPause, setCallBack and showUserCenter send no callback for this channel.
     */
    @Override
    public void onPause(Activity activity, CommonSdkCallBack callback) {

    }


    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
        // Only records the activity and callback; no user data is requested here.
        this.activity = activity;
        this.callBack = callback;


    }

    @Override
    public void bindActivity(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
    }

    @Override
    public void showUserCenter(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
    }

    @Override
    public void setCallBack(CommonSdkCallBack callback) {

    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info,
                    CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
        startPay(activity, info);
    }
}
