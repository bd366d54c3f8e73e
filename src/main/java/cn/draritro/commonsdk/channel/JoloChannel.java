/*
 * Connects the Jolo SDK to SdkChannel. init registers two listeners built with the instance,
 * JoloAccountListener and JoloPayListener. Those listeners set userInfo and report through
 * onLoginFailed, onPaySuccess and onPayFailed, using the activity and callback stored by the
 * latest call. userInfo is the login state read by pay, createOrder and the upload tasks, and
 * relogin clears it. Uploads run on worker threads, and charges go to the SDK as a signed JSON
 * order.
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
import cn.draritro.commonsdk.entry.JoloUserInfo;
import cn.draritro.commonsdk.entry.Order;
import cn.draritro.commonsdk.util.AppDeviceInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.MiscUtil;
import cn.draritro.commonsdk.util.RsaSigner;

import com.jolo.account.Jolo;
import com.jolo.jolopay.JoloPay;
import com.jolo.sdk.JoloSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * jolo渠道SDK
 *
 */
public class JoloChannel implements SdkChannel {

    Activity activity;
    /**
     * onPaySuccess, onPayFailed and onLoginFailed use this without a null check, so login or pay
     * must have set it first.
     */
    CommonSdkCallBack callBack;

    /**
     * Filled by JoloAccountListener; null until an account result with RESULT_OK arrives, and null
     * again after relogin.
     */
    public JoloUserInfo userInfo = null;

    /**
     * Created with the instance and handed to the SDK in init, so account and pay results come
     * back through these two objects.
     */
    private final Jolo.onAccountResult accountListener = new JoloAccountListener(this);
    private final JoloPay.onPayResult payListener = new JoloPayListener(this);

    /**
     * Static login start time, read by JoloExtendDataTask to work out the seconds since login.
     */
    static long loginTime = 0;

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {

        // Stored before the check, so the failure path also has the activity.
        this.activity = activity;
        // With no app id the SDK is left untouched and -1 is reported.
        if (TextUtils.isEmpty(AppDeviceInfo.getAppIdString(activity))) {
            callBack.onFinish("初始化失败", -1);
            return;
        }
        JoloSDK.initJoloSDK(activity, AppDeviceInfo.getAppIdString(activity));// 初始化
        JoloSDK.initCallBack(accountListener, payListener);
        callBack.onFinish("初始化成功", 0);
    }

    @Override
    public void destroy(Activity activity) {
        JoloSDK.releaseJoloSDK();
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        AppDeviceInfo.enabled = true;
        // Extended-data uploads measure session length from this moment.
        loginTime = System.currentTimeMillis();
        // userInfo is not set here; it is set later by JoloAccountListener, which init registered.
        JoloSDK.logoff(activity);
    }

    @Override
    public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {

    }

    int state = 0;

    @Override
    public void exit(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void bindActivity(Activity activity, CommonSdkCallBack callBack) {

    }

    @Override
    public void setCallBack(CommonSdkCallBack callBack) {

    }

    /**
     * Pay results use -2 for failure and 0 for success.
     */
    protected void onPayFailed() {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        chargeInfo.statusCode = -2;
        chargeInfo.desc = "充值流程未完成";
        callBack.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
    }

    protected void onPaySuccess() {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        chargeInfo.statusCode = 0;
        chargeInfo.desc = "充值流程完成";
        callBack.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
    }

    /**
     * Reports -1 with a timestamp and no user id.
     */
    void onLoginFailed() {
        CommonBackLoginInfo backInfo = new CommonBackLoginInfo();
        backInfo.timestamp = "" + System.currentTimeMillis();
        backInfo.statusCode = -1;
        callBack.onFinish(backInfo.toString(), backInfo.statusCode);
    }

    @Override
    public void setDebugMode(boolean enableDebug) {

    }

    @Override
    public void showFlowView(Activity activity, boolean bShow) {

    }

    @Override
    public void reportEvent(int reportType) {

        // JoloSubmitTask reads userInfo directly, so it expects a logged-in user.
        new Thread(new JoloSubmitTask(this, reportType)).start();

    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // This guard is what lets JoloExtendDataTask read userInfo without its own check.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            return;
        }
        new Thread(new JoloExtendDataTask(this, activity, extendData)).start();
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        String orderId = null;
        // As in the GS channel: "null" without a user, the server's order_id, or a real null when
        // the reply is empty or unreadable.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            orderId = "null";
        } else {
            // The user id is written onto the caller's chargeInfo.
            chargeInfo.setUid(userInfo.getUserId());
            String result = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "jolo");
            try {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = new JSONObject(result);
                    orderId = jsonObject.getString("order_id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orderId;
    }

    @Override
    public void relogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // Cleared before logoff, so pay fails and createOrder returns "null" until a new account
        // result arrives.
        userInfo = null;
        JoloSDK.logoff(this.activity);
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callBack) {

    }

    @Override
    public void onPause(Activity activity, CommonSdkCallBack callBack) {

    }

    @Override
    public void showUserCenter(Activity activity, CommonSdkCallBack callBack) {

    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo,
                    CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // A relogin clears the user; the charge then cannot go on.
        if (userInfo == null) {
            onPayFailed();
            return;
        }
        // Prefixes the product name with an integer computed through MiscUtil from the amount,
        // 100.0 and the rate; the int cast drops any fraction. The same text is used as both
        // description and name.
        String newProductName = (int) MiscUtil.multiply(
                MiscUtil.divide(chargeInfo.getAmount(), 100.0), chargeInfo.getRate())
                + chargeInfo.getProductName();
        // The amount goes in unchanged as text, and the product id is "No" plus the amount read as
        // a float, so 600 gives "No600.0".
        Order order = new Order();
        order.setGameCode(AppDeviceInfo.getAppIdString(activity));
        order.setGameName(AppDeviceInfo.getGameName(activity));
        order.setGameOrderid(chargeInfo.getOrderId());
        // 设置支付回调接口
        order.setNotifyUrl("http://pay.example/platform_api/?channel=jolo&ac=notify");
        // 设置金额
        order.setAmount(chargeInfo.getAmount() + "");
        // 产品描述
        order.setProductDes(newProductName);
        // 产品名称
        order.setProductName(newProductName);
        // 产品ID，根据需要设置
        order.setProductID("No" + Float.valueOf("" + chargeInfo.getAmount()));
        // Session and user code come from the stored JoloUserInfo, which is why the null check
        // above must come first.
        order.setSession(userInfo.getSession());
        order.setUsercode(userInfo.getUserId());
        // The exact string built here is both sent and signed, so it must not change between those
        // two uses.
        String orderStr = order.toJsonOrder();
        Logger.log("order..****" + orderStr);
        // Signed with the app key from AppDeviceInfo; the result arrives in JoloPayListener.
        JoloSDK.startPay(activity, orderStr, RsaSigner.signWithRsa(orderStr, AppDeviceInfo.getAppKey(activity)));
    }

}
