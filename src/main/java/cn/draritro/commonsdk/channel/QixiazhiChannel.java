/*
 * Connects the common channel interface to the iapppay SDK, which handles both login and payment
 * here. init reads an app id and a pay secret from device info. The secret signs payment requests,
 * and QixiazhiPayCallback uses it to check the returned signature. QixiazhiLoginCallback stores
 * the uid and token, after which createOrder and submitExtendData can run. Outcomes reach the
 * callback stored by the most recent call: 0 for success, -1 for failed init or login, and -2 for
 * an unfinished payment.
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

import com.iapppay.mpay.ifmgr.IPayResultCallback;
import com.iapppay.mpay.ifmgr.SDKApi;
import com.iapppay.mpay.tools.PayRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class QixiazhiChannel implements SdkChannel {

    /**
     * Set only by a successful init. startCharge uses it for SDK init and as the appid parameter.
     */
    private String appId;

    CommonSdkCallBack callback;
    Activity activity;

    /**
     * Shared with the task classes. QixiazhiLoginCallback sets it to the numeric uid as text.
     */
    static String userId = null;
    /**
     * The login result message, kept as the token after a successful login.
     */
    String token;
    /**
     * App key from device info. It signs payment requests and verifies the signature of the pay
     * result.
     */
    String paySecret;

    /**
     * Time of the last login or relogin in ms. QixiazhiExtendTask derives online seconds from it.
     */
    static long loginTime = 0;


    private final String channelName = "qixiazi";
    /**
     * One listener per channel, passed to each startPay call.
     */
    IPayResultCallback payCallback = new QixiazhiPayCallback(this);

    protected void startCharge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        Logger.log("充值开始");
        // Init runs again before each payment with the stored appId, so paying relies on an
        // earlier successful init.
        SDKApi.init(activity, 0, this.appId);
        PayRequest payRequest = new PayRequest();
        payRequest.addParam("notifyurl", "http://notify.example/platform_api/?channel=qixiazi&ac=notify");
        payRequest.addParam("appid", this.appId);
        payRequest.addParam("waresid", chargeInfo.getProductId());
        payRequest.addParam("exorderno", chargeInfo.getOrderId());
        payRequest.addParam("price", chargeInfo.getAmount());
        payRequest.addParam("cpprivateinfo", "123456");
        // The request is signed with paySecret, and the result goes to payCallback.
        SDKApi.startPay(activity, payRequest.genSignedOrdingParams(this.paySecret), this.payCallback);
    }

    /**
     * Status 0. QixiazhiPayCallback calls this only when the signature checks out.
     */
    protected void onChargeSuccess() {
        CommonBackChargeInfo info = new CommonBackChargeInfo();
        info.statusCode = 0;
        info.desc = "充值流程完成";
        this.callback.onFinish(info.toString(), info.statusCode);
    }

    /**
     * Status -2 covers a cancel, any other failure code and a bad signature alike.
     */
    protected void onChargeUnfinished() {
        CommonBackChargeInfo info = new CommonBackChargeInfo();
        info.statusCode = -2;
        info.desc = "充值流程未完成";
        this.callback.onFinish(info.toString(), info.statusCode);
    }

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
        String jsonStr = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "qixiazi");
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
        // Without an app id, init reports failure with -1 and stores nothing. With one, the id,
        // the key and the SDK init are set up before success is reported.
        if (AppDeviceInfo.getAppId(activity) != null) {
            this.appId = AppDeviceInfo.getAppId(activity);
            this.paySecret = AppDeviceInfo.getAppKey(this.activity);
            SDKApi.init(activity, 0, this.appId);
            this.callback.onFinish("初始化成功", 0);
            return;
        }
        this.callback.onFinish("初始化失败,缺少参数", -1);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        loginTime = System.currentTimeMillis();
        AppDeviceInfo.enabled = true;
        Logger.log("登陆开始--");
        // The login result arrives at QixiazhiLoginCallback. The false flag is passed to loginUI
        // as is.
        SDKApi.loginUI(activity, new QixiazhiLoginCallback(this), false);
    }

    @Override
    public void reportEvent(int type) {
        // Event reports run on a new thread, and the task reads userId when it runs.
        new Thread(new QixiazhiStateTask(this, type)).start();
    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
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
        // Extended data is dropped when no uid is stored yet.
        if (!TextUtils.isEmpty(userId)) {
            new Thread(new QixiazhiExtendTask(this, activity, sdkExtendData)).start();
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

    /**
     * Called by QixiazhiLoginCallback for every non-zero result. The timestamp is the current time
     * in ms.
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
