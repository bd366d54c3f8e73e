/*
 * Adapts the Lenovo game SDK to the common SdkChannel interface. Login runs doAutoLogin, whose
 * listener hands the session to LenovoVerifyTask. A verified id is kept in the static uid, which
 * createOrder and the background report tasks read. Several entry points only record the latest
 * activity and callback, and the listeners later answer through those, so the call that sets them
 * must come before the result it waits for. Payment takes two steps: createOrder gets an order id
 * from the backend, then pay sends the charge to the SDK and LenovoPayListener maps the answer to
 * onPaySuccess or onPayUnfinished.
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

import com.lenovo.lsf.gamesdk.LenovoGameApi;

import org.json.JSONException;
import org.json.JSONObject;

public class LenovoChannel implements SdkChannel {
    /**
     * Channel tag sent with the order, report, level and extra-data requests made from this
     * channel and its tasks.
     */
    public static String channelName = "lenovo";
    Activity activity;
    CommonSdkCallBack callback;
    /**
     * Set at each login and relogin. LenovoExtendDataTask subtracts it from the current time to
     * report the seconds since login. It stays 0 until the first login.
     */
    static long loginStartTime = 0l;
    /**
     * Verified user id, shared by all instances. Only LenovoVerifyTask sets it, after the backend
     * accepts the session, so it stays null until the first successful login.
     */
    static String uid;

    /**
     * Synchronously asks the backend for an order id for this charge. It returns null when no uid
     * is set, when the reply is empty, or when the reply is not JSON or lacks "order_id". For
     * example, the reply {"order_id":"A1"} yields "A1".
     */
    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity context) {
        if (!TextUtils.isEmpty(uid)) {
            // Stamps the caller's charge info with the verified uid before it is sent.
            info.setUid(uid);
            String result = SdkApiClient.getInstance(context).createOrder(info, channelName);
            String orderId = null;
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    orderId = jsonObject.getString("order_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return orderId;
        }
        return null;
    }

    @Override
    public void destroy(Activity activity) {

    }

    @Override
    public void exit(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Builds the SDK pay request from the charge info and hands it to LenovoGameApi.doPay. The
     * product id must be a decimal integer string; anything else throws NumberFormatException
     * before the SDK is reached.
     */
    protected void doPay(Activity context, CommonSdkChargeInfo commonSdkChargeInfo) {
        LenovoGameApi.GamePayRequest gamePayRequest = new LenovoGameApi.GamePayRequest();
        // Payment notifications go to the backend endpoint with the lenovo channel named in the
        // query.
        gamePayRequest.addParam("notifyurl", "http://netgame.gameserver.example/platform_api/?channel=lenovo&ac=notify");
        // 乐商的应用编号
        gamePayRequest.addParam("appid", AppDeviceInfo.getLenovoAppId(context));
        // 乐商的商品编号
        gamePayRequest.addParam("waresid", Integer.parseInt(commonSdkChargeInfo.getProductId()));
        // 游戏方的订单号
        gamePayRequest.addParam("exorderno", commonSdkChargeInfo.getOrderId());
        // The rate from the charge info is passed unconverted as the price.
        gamePayRequest.addParam("price", commonSdkChargeInfo.getRate());
        gamePayRequest.addParam("cpprivateinfo", "none");

        // The same app key signs the request and is what LenovoPayListener checks the returned
        // signature against.
        String appKey = AppDeviceInfo.getAppKey(context);

        LenovoGameApi.doPay(context, appKey, gamePayRequest, new LenovoPayListener(this, context));
    }

    /**
     * Records the activity and callback first, because onPaySuccess and onPayUnfinished report
     * through this.callback.
     */
    @Override
    public void pay(Activity context, CommonSdkChargeInfo commonSdkChargeInfo, CommonSdkCallBack callBack) {
        this.activity = context;
        this.callback = callBack;
        doPay(context, commonSdkChargeInfo);
    }

    /**
     * LenovoVerifyTask calls this after a successful verification to report the login on a fresh
     * thread.
     */
    protected void submitToken(String token) {
        new Thread(new LenovoTokenTask(this, token)).start();
    }

    @Override
    public void submitExtendData(Activity context, CommonSdkExtendData extendData) {
        // Runs the backend call on its own thread, with the elapsed time measured from
        // loginStartTime.
        new Thread(new LenovoExtendDataTask(this, context, extendData)).start();
    }

    /**
     * Status -2 covers a failed or cancelled payment and a payment whose signature is rejected.
     */
    protected void onPayUnfinished() {
        CommonBackChargeInfo processInfo = new CommonBackChargeInfo();
        processInfo.statusCode = -2;
        processInfo.desc = "充值流程未完成";
        callback.onFinish(processInfo.toString(), processInfo.statusCode);
    }

    /**
     * Status 0 is sent only after LenovoPayListener has accepted the signature.
     */
    protected void onPaySuccess() {
        CommonBackChargeInfo processInfo = new CommonBackChargeInfo();
        processInfo.statusCode = 0;
        processInfo.desc = "充值流程完成";
        callback.onFinish(processInfo.toString(), processInfo.statusCode);
    }

    /**
     * Reports success as soon as doInit has been called, without waiting for an SDK result. The
     * callback is not stored, so later results go to the one given to login or pay.
     */
    @Override
    public void init(Activity activity, final CommonSdkInitInfo commonSdkInitInfo, final CommonSdkCallBack callBack) {
        this.activity = activity;
        LenovoGameApi.doInit(activity, "" + AppDeviceInfo.getLenovoAppId(activity));
        callBack.onFinish("初始化成功", 0);
    }
    @Override
    public void reportEvent(int level) {
        // The task reads this.activity, so an earlier call such as init or login must have set it.
        new Thread(new LenovoLevelTask(this, level)).start();
    }



    @Override
    public void setDebugMode(boolean isDebugMode) {

    }

    /**
     * Delegates to login, which repeats the same assignments and restarts the timer.
     */
    @Override
    public void relogin(Activity activity, final CommonSdkLoginInfo commonSdkLoginInfo, final CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        loginStartTime = System.currentTimeMillis();
        login(activity, commonSdkLoginInfo, callBack);
    }

    /**
     * Starts the login timer and launches the SDK's automatic login on the stored activity. The
     * outcome arrives on LenovoAuthListener.
     */
    @Override
    public void login(Activity context, CommonSdkLoginInfo commonSdkLoginInfo,
                      final CommonSdkCallBack callBack) {
        this.activity = context;
        this.callback = callBack;
        loginStartTime = System.currentTimeMillis();
        AppDeviceInfo.enabled = true;
        LenovoGameApi.doAutoLogin(activity, new LenovoAuthListener(this));
    }

    /**
     * Reached from the auth listener or the verify task. It reports status -1, with the current
     * time in milliseconds as the timestamp, through the last stored callback.
     */
    void onLoginFailed() {
        CommonBackLoginInfo commonBackLoginInfo = new CommonBackLoginInfo();
        commonBackLoginInfo.timestamp = System.currentTimeMillis() + "";
        commonBackLoginInfo.statusCode = -1;
        callback.onFinish(commonBackLoginInfo.toString(), commonBackLoginInfo.statusCode);
    }

    @Override
    public void getUserInfo(Activity activity, final CommonSdkCallBack callBack) {

    }

    @Override
    public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {

    }

    /**
     * Records the activity and callback that later results are sent through.
     */
    @Override
    public void bindActivity(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void showUserCenter(Activity activity, final CommonSdkCallBack callBack) {

    }

    @Override
    public void setCallBack(CommonSdkCallBack callBack) {

    }

    @Override
    public void showFlowView(Activity activity, boolean show) {

    }

    @Override
    public void onPause(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callback = commonSdkCallBack;
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callback = commonSdkCallBack;
    }
}
