/*
 * Connects the common channel interface to ZenGamePlatform. init configures the shared platform
 * and reports through ZenInitListener. login flows through ZenLoginListener into
 * handleLoginResult, and pay turns the charge into a ZenBuyInfo answered by ZenPayListener.
 * platform, userId and loginTimeMillis are static, so the lifecycle forwarders and background
 * tasks reach them without an instance, and init must run before anything that touches platform.
 * Money arithmetic uses BigDecimal built from decimal strings.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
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
import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.Logger;

import com.zengame.pay.ZenBuyInfo;
import com.zengame.platform.ZenGamePlatform;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class ZenAdapter implements SdkChannel {
    Activity activity;

    CommonSdkCallBack callBack;

    /**
     * Reset on each login. ZenExtendDataTask reports the seconds elapsed since it.
     */
    static long loginTimeMillis = 0;

    /**
     * Set only when a login result contains userId. It gates submitExtendData, createOrder and the
     * floating view, and the event and extend-data tasks read it.
     */
    static String userId = "";

    /**
     * Assigned only in init. showFlowView, destroy and every static forwarder dereference it.
     */
    static ZenGamePlatform platform;

    private CommonSdkCallBack accountSwitchCallBack;

    /**
     * The handler is an inner ZenHandler of the same platform instance. The handler and context
     * are both set before platform.init starts.
     */
    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        AppDeviceInfo.enabled = true;
        platform = ZenGamePlatform.getInstance();
        platform.setHandler(platform.new ZenHandler());
        platform.setContext(activity);
        //初始化
        platform.init(new ZenInitListener(this));
    }

    /**
     * Does nothing until a login has set userId.
     */
    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        if (!TextUtils.isEmpty(userId)) {
            new Thread(new ZenExtendDataTask(this, activity, extendData)).start();
        }
    }

    /**
     * Stamps the login time before opening the platform login. ZenLoginListener then calls
     * handleLoginResult or notifyLoginFailed.
     */
    @Override
    public void login(Activity activity, CommonSdkLoginInfo info, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        loginTimeMillis = System.currentTimeMillis();
        AppDeviceInfo.enabled = true;
        ZenGamePlatform.getInstance().login(activity, true, new ZenLoginListener(this));
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        String orderId = null;
        Logger.log("gameuserid===" + userId);
        // With no userId, the literal string "null" is returned and no request is made. An empty
        // response or a missing order_id leaves null.
        if (TextUtils.isEmpty(userId)) {
            orderId = "null";
            Logger.log("订单号为空");
        } else {
            chargeInfo.setUid(userId);
            String response = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "zen");
            Logger.log("jsonuser===" + response);
            try {
                if (TextUtils.isEmpty(response)) {
                    Logger.log("kong");
                } else {
                    JSONObject orderJson = new JSONObject(response);
                    orderId = orderJson.getString("order_id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orderId;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        //金额缩放，支付金额需转化成元
        double productPrice = divideByDefaultScale(chargeInfo.getAmount(), 100.0);
        //商品数量，用于进行价格转换
        double dProductCount = multiply(productPrice, chargeInfo.getRate());
        // Traced for amount 600 and rate 10: productPrice is 6.0 and dProductCount is 60.0, then
        // 60/10 = 6, 6/6 = 1 and 1/10 = 0.1, so the buy info asks for 60 units at 0.1 each. An
        // amount or rate of 0 makes a divisor zero, and BigDecimal.divide throws
        // ArithmeticException.
        double dProductPrice = divideByDefaultScale(divideByDefaultScale(divideByDefaultScale(dProductCount, chargeInfo.getRate()), productPrice), 10.0);
        Logger.log("产品价格=" + productPrice + "产品数量=" + dProductCount
                + "产品名称=" + chargeInfo.getProductName() + "产品单价=" + dProductPrice);
        ZenBuyInfo buyInfo = new ZenBuyInfo();
        // The cast truncates, so a count of 60.7 becomes 60.
        buyInfo.setCount((int)dProductCount);//购货数量
        buyInfo.setPayDescription(chargeInfo.getOrderId());//自定义参数
        buyInfo.setProductId(1);//商品ID
        buyInfo.setProductName(chargeInfo.getProductName());//商品名称
        buyInfo.setProductPrice(dProductPrice);//商品价格
        buyInfo.setProductOrginalPrice(dProductPrice);//商品原价
        ZenGamePlatform.getInstance().pay(activity, buyInfo, new ZenPayListener(this));
    }

    /**
     * Showing resumes the platform and adds the floating view only once userId is set. Hiding
     * pauses the platform.
     */
    @Override
    public void showFlowView(Activity activity, boolean show) {
        if (show) {
            platform.onResume();
            if (!TextUtils.isEmpty(userId)) {
                ZenGamePlatform.getInstance().showFloatingView(activity);
            }
        } else {
            platform.onPause();
        }
    }

    @Override
    public void setDebugMode(boolean isDebuggable) {

        // Sets the class-wide Logger flag, so it affects every user of Logger.
        if (isDebuggable) {
            Logger.debugEnabled = true;
        } else {
            Logger.debugEnabled = false;
        }
    }

    @Override
    public void setAccountSwitchCallBack(CommonSdkCallBack callback) {
        this.accountSwitchCallBack = callback;
    }

    @Override
    public void relogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        login(activity, commonSdkLoginInfo, callBack);
    }

    /**
     * Status -1 with the current millisecond timestamp. callBack is dereferenced directly, so init
     * or login must have set it, and the same holds for both charge notifiers.
     */
    void notifyLoginFailed() {

        CommonBackLoginInfo backLoginInfo = new CommonBackLoginInfo();
        backLoginInfo.timestamp = "" + System.currentTimeMillis();
        backLoginInfo.statusCode = -1;
        callBack.onFinish(backLoginInfo.toString(), backLoginInfo.statusCode);
    }

    /**
     * Status 0 marks a finished charge, and notifyChargeFailed uses -2 for an unfinished one.
     */
    protected void notifyChargeSuccess() {
        CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
        backChargeInfo.statusCode = 0;
        backChargeInfo.desc = "充值流程完成";
        callBack.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
    }


    protected void notifyChargeFailed() {
        CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
        backChargeInfo.statusCode = -2;
        backChargeInfo.desc = "充值流程未完成";
        callBack.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
    }

    /**
     * Only a result containing userId counts: the id is stored, success goes through LoginHelper
     * and a background login report starts. An empty string, invalid JSON or JSON without userId
     * produces no callback.
     */
    void handleLoginResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {

                JSONObject resultJson = new JSONObject(result);
                if (resultJson.has("userId")) {
                    userId = resultJson.getString("userId");
                    LoginHelper.onLoginSuccess(activity, userId, "", callBack);
                    this.uploadUserAsync(userId);
                }

                if (resultJson.has("key")) {
                    String authkey = resultJson.getString("key");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    protected void uploadUserAsync(String userId) {
        new Thread(new ZenBindUserTask(this, userId)).start();
    }

    /**
     * Forwards lifecycle events to the static platform, which init must have assigned.
     */
    public static void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        platform.onActivityResult(requestCode, resultCode, data);
    }

    public static void stopPlatform() {
        platform.onStop();
    }

    public static void forwardWindowFocus() {
        platform.onWindowFocusChanged();
    }

    /**
     * Going through Double.toString keeps 0.1 as the decimal 0.1 rather than its binary expansion.
     * The quotient is rounded half up at the given scale, so divide(2, 3, 4) gives 0.6667. A
     * negative scale throws IllegalArgumentException, and a zero divisor throws
     * ArithmeticException.
     */
    public static double divide(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        } else {
            BigDecimal b1 = new BigDecimal(Double.toString(v1));
            BigDecimal b2 = new BigDecimal(Double.toString(v2));
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();

        }
    }

    /**
     * Fixes the scale at 10 places, so 1 divided by 3 gives 0.3333333333.
     */
    public static double divideByDefaultScale(double v1, double v2) {
        return divide(v1, v2, 10);
    }

    /**
     * The product of the two decimal forms is exact, for example 6.0 times 10 gives 60.0, and is
     * rounded only when converted back to double.
     */
    public static double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    @Override
    public void destroy(Activity activity) {
        platform.onDestroy();
    }

    @Override
    public void exit(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
    }

    @Override
    public void reportEvent(int eventType) {
        // The task reads the static userId when it runs, not when it is queued.
        new Thread(new ZenEventTask(this, eventType)).start();
    }

    @Override
    public void setCallBack(CommonSdkCallBack callback) {

    }

    @Override
    public void showUserCenter(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
    }


    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
    }

    @Override
    public void bindActivity(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
    }

    @Override
    public void onPause(Activity activity, CommonSdkCallBack callback) {

    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callback) {
        // Reports 0 to the given callback at once, without calling the platform.
        callback.onFinish("注销登陆", 0);
    }


}
