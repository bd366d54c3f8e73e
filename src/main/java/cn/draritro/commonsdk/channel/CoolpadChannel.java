/*
 * Connects the common channel interface to Coolcloud login and the iapppay payment SDK.
 * Credentials from device info supply the app id and login key for login. A separate charge config
 * supplies the pay app id and signing key each time a payment starts. The static userId and
 * loginTime are shared with helper tasks, and createOrder and submitExtendData both need userId to
 * be set. Login results come back through LoginAuthListener and payment results through
 * payCallback, both built with this channel. onPaySuccess, onPayCancel and onLoginFailed turn
 * outcomes into status codes on the stored callback.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Context;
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

import com.coolcloud.uac.android.api.Coolcloud;
import com.iapppay.mpay.ifmgr.IPayResultCallback;
import com.iapppay.mpay.ifmgr.SDKApi;
import com.iapppay.mpay.tools.PayRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CoolpadChannel implements SdkChannel {

    /**
     * Second entry of the app credentials. Together with appId it is passed to
     * Coolcloud.createInstance.
     */
    private String loginKey;
    String appId;

    CommonSdkCallBack callback;
    Activity activity;

    static String userId = null;
    /**
     * Charge config read at each payment. Index 0 is the pay app id and index 1 is the key that
     * signs the request.
     */
    String[] keys;
    /**
     * Sent as loginfo with a payment only when it is non-null.
     */
    String loginInfo;

    static long loginTime = 0;


    private final String channelName = "coolpad";
    /**
     * Created once per channel and given to every startPay call.
     */
    IPayResultCallback payCallback = new PayResultListener(this);

    @Override
    public void exit(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        Logger.log(userId);
        String orderId = null;
        // Returns early without a server call when no uid is stored. Otherwise the uid is attached
        // and the order_id of the JSON reply is returned, or null on an empty or unparsable reply.
        if (TextUtils.isEmpty(userId)) {
            return "null";
        }
        chargeInfo.setUid(userId);
        String jsonStr = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "coolpad");
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                orderId = new JSONObject(jsonStr).getString("order_id");
            }
            return orderId;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo sdkInitInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        loadCredentials(this.activity);
        // The success callback fires when at least one credential loaded. With both null, nothing
        // is reported back.
        if (!(this.appId == null && this.loginKey == null)) {
            this.callback.onFinish("初始化成功", 0);
        }
        Logger.log("登录 appid--" + this.appId);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        loginTime = System.currentTimeMillis();
        AppDeviceInfo.enabled = true;
        Logger.log(this.appId + "登陆开始--");
        // Credentials are reloaded when either one is missing, e.g. when login runs before init.
        if (this.appId == null || this.loginKey == null) {
            loadCredentials(activity);
        }
        // The auth result arrives at LoginAuthListener, which holds this channel. The empty string
        // and null are passed straight to getAuthCode.
        Coolcloud.createInstance(this.activity, this.appId, this.loginKey).getAuthCode(this.activity, "", null, new LoginAuthListener(this));
    }

    @Override
    public void reportEvent(int type) {
        // Runs CoolpadLevelTask with the event type on a new thread.
        new Thread(new CoolpadLevelTask(this, type)).start();
    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    protected void startCharge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        Logger.log("充值开始");
        // The config is read on every payment, so a changed config applies to the next charge.
        this.keys = AppDeviceInfo.getChargeConfig(activity);
        Logger.log("充值key" + this.keys[0]);
        // The pay SDK is initialised with keys[0] before each payment, because init does not do
        // this for this channel.
        SDKApi.init(activity, 1, this.keys[0]);
        Logger.log("充值--" + chargeInfo.getCallbackURL() + "--" + this.keys[0] + "--" + chargeInfo.getProductId() + "--" + chargeInfo.getOrderId() + chargeInfo.getAmount() + "--");
        PayRequest payRequest = new PayRequest();
        // The notify URL, ware id, external order number and price go in as request parameters,
        // and cpprivateinfo is a fixed value.
        payRequest.addParam("notifyurl", "http://notify.example/platform_api/coolpad_notify.php");
        payRequest.addParam("appid", this.keys[0]);
        payRequest.addParam("waresid", chargeInfo.getProductId());
        payRequest.addParam("exorderno", chargeInfo.getOrderId());
        payRequest.addParam("price", chargeInfo.getAmount());
        payRequest.addParam("cpprivateinfo", "12345");
        if (this.loginInfo != null) {
            payRequest.addParam("loginfo", this.loginInfo);
        }
        // The parameters are signed with keys[1], and the result goes to payCallback.
        SDKApi.startPay(activity, payRequest.genSignedOrdingParams(this.keys[1]), this.payCallback);
    }

    /**
     * Reports status 0 with the completion text to the callback stored by pay.
     */
    protected void onPaySuccess() {
        CommonBackChargeInfo info = new CommonBackChargeInfo();
        info.statusCode = 0;
        info.desc = "充值流程完成";
        this.callback.onFinish(info.toString(), info.statusCode);
    }

    /**
     * Status -2 marks a payment flow that did not finish.
     */
    protected void onPayCancel() {
        CommonBackChargeInfo info = new CommonBackChargeInfo();
        info.statusCode = -2;
        info.desc = "充值流程未完成";
        this.callback.onFinish(info.toString(), info.statusCode);
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack sdkCallBack) {

    }

    @Override
    public void onPause(Activity activity, CommonSdkCallBack sdkCallBack) {

    }

    @Override
    public void destroy(Activity activity) {
    }

    /**
     * Entry 0 becomes appId and entry 1 becomes loginKey. An array with fewer than two entries
     * throws.
     */
    public void loadCredentials(Context context) {
        String[] credentials = AppDeviceInfo.getAppCredentials(context);
        this.appId = credentials[0];
        this.loginKey = credentials[1];
    }

    @Override
    public void setDebugMode(boolean debugEnabled) {
        if (debugEnabled) {
            Logger.debugEnabled = true;
        } else {
            Logger.debugEnabled = false;
        }
    }

    @Override
    public void setAccountSwitchCallBack(CommonSdkCallBack callback) {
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
    public void submitExtendData(Activity activity, CommonSdkExtendData sdkExtendData) {
        // Extended data is sent only once a uid is stored. Otherwise the call does nothing.
        if (!TextUtils.isEmpty(userId)) {
            new Thread(new CoolpadExtendDataTask(this, activity, sdkExtendData)).start();
        }
    }

    @Override
    public void showFlowView(Activity activity, boolean toolbarVisible) {
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        startCharge(activity, chargeInfo);
    }

    public void reportLogin(String uid) {
        // Runs OpenIdFetchTask with the uid on its own thread.
        new Thread(new OpenIdFetchTask(this, uid)).start();
    }

    /**
     * Sends status -1, with the current time in ms as the timestamp, to the stored callback.
     */
    void onLoginFailed() {
        CommonBackLoginInfo backLoginInfo = new CommonBackLoginInfo();
        backLoginInfo.timestamp = "" + System.currentTimeMillis();
        backLoginInfo.statusCode = -1;
        this.callback.onFinish(backLoginInfo.toString(), backLoginInfo.statusCode);
    }

    @Override
    public void relogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        loginTime = System.currentTimeMillis();
        // loginInfo is not forwarded, and login does not read it.
        login(activity, null, callback);
    }
}
