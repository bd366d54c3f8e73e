/*
 * Adapts the TMGameSDK login and payment SDK to the common SdkChannel interface for the "tianwan"
 * channel. init only reads the cp and app ids. login then initializes the channel SDK, whose init
 * listener starts its login, whose login listener stores the name and key and calls verifyLogin,
 * whose background task sets the static uid and reports success. Orders, extend data and events
 * depend on that uid, and listener results go to whichever callback the latest entry point stored.
 * Each network call runs on a newly started thread.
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

import com.tmgame.TMGameSDK;
import com.tmgame.bean.GameParamInfo;
import com.tmgame.bean.PayerInfo;
import com.tmgame.utils.TMOrientation;

import org.json.JSONException;
import org.json.JSONObject;

public class TianWanSdk implements SdkChannel {
    /**
     * Wall-clock millis of the last login or relogin call; static so the extend-data task can
     * compute session length from it.
     */
    static long loginTime = 0;
    /**
     * Set to the login name only after server verification returns status 100; while empty or
     * null, createOrder returns "null" and submitExtendData does nothing.
     */
    static String uid;
    Activity activity;
    /**
     * Receives every login and pay result from the listeners and result methods, so an entry point
     * that stores it (login, pay, bindActivity and others) must run before those results arrive.
     */
    CommonSdkCallBack callback;
    /**
     * Decimal text of the cp id read in init; it stays null when init fails, because init returns
     * before assigning it.
     */
    String cpId;
    private final String channelName = "tianwan";
    String appId;
    private boolean isLandscape;
    /**
     * Filled by TianWanLoginListener from the SDK's client info and sent with loginName for server
     * verification.
     */
    String loginKey;
    String loginName;

    /**
     * Called by TianWanInitListener once the channel SDK reports a successful init.
     */
    void startLogin(Activity activity) {
        TianWanLoginListener loginListener = new TianWanLoginListener(this);
        TMGameSDK.defaultSDK().login(activity, loginListener);
    }

    /**
     * Returns the literal string "null" when no user is verified and the server's order_id on
     * success. It returns Java null when the response is empty, is not JSON or lacks order_id.
     */
    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        String orderId = null;
        if (TextUtils.isEmpty(uid)) {
            orderId = "null";
        } else {
            // Stamps the verified uid on the charge info before it is sent to the server.
            chargeInfo.setUid(uid);
            String response = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "tianwan");
            try {
                if (!TextUtils.isEmpty(response)) {
                    orderId = new JSONObject(response).getString("order_id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orderId;
    }

    /**
     * Verification runs on a new thread; on success that thread sets uid and reports to the stored
     * callback.
     */
    public void verifyLogin() {
        new Thread(new TianWanVerifyTask(this)).start();
    }

    @Override
    public void reportEvent(int status) {
        new Thread(new TianWanStatusTask(this, status)).start();
    }

    @Override
    public void destroy(Activity activity) {
        TMGameSDK.defaultSDK().exitSDK(activity);
    }

    @Override
    public void onPause(Activity activity, CommonSdkCallBack callback) {
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callback) {
    }

    @Override
    public void exit(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Builds the channel payment request from the common charge info and hands it to the SDK,
     * whose answer arrives through TianWanPayListener.
     */
    protected void startPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        PayerInfo payerInfo = new PayerInfo();
        // Integer.valueOf throws NumberFormatException when the server id is not a decimal
        // integer, before any SDK call is made.
        payerInfo.setServerId(Integer.valueOf(chargeInfo.getServerId()));
        payerInfo.setSubject(AppDeviceInfo.getGameName(this.activity));
        payerInfo.setUnit(chargeInfo.getProductName());
        // The common order id travels to the channel in the cp info field.
        payerInfo.setCpInfos(chargeInfo.getOrderId());
        payerInfo.setServerId(1);
        payerInfo.setBody("游戏简介");
        // Amount is in cents and is sent in yuan with its fraction, so 199 becomes 1.99.
        if (chargeInfo.getAmount() / 100f <= 0) {
            // A zero or negative amount sends 0.0 and skips the setIsChange(false) call made for
            // positive amounts.
            payerInfo.setAmount(0.0f);
        } else {
            payerInfo.setAmount(chargeInfo.getAmount() / 100f);
            TMGameSDK.setIsChange(false);
        }
        payerInfo.setTimes(10);
        TianWanPayListener payListener = new TianWanPayListener(this);
        // The result comes back later through TianWanPayListener, which reports to the callback
        // stored by pay.
        TMGameSDK.defaultSDK().pay(activity, payerInfo, payListener);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callback) {
        // These are stored first because startPay reads this.activity for the game name, and the
        // pay listener reports to this.callback.
        this.activity = activity;
        this.callback = callback;
        startPay(activity, chargeInfo);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Extended data is dropped until login verification has set the uid.
        if (!TextUtils.isEmpty(uid)) {
            new Thread(new TianWanExtendTask(this, activity, extendData)).start();
        }
    }

    @Override
    public void bindActivity(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        // isLandscape is only remembered here; login chooses the orientation again from it.
        this.isLandscape = initInfo.isLandScape();
        TMGameSDK.defaultSDK().setOrientation(TMOrientation.LANDSCAPE);
        this.appId = "" + AppDeviceInfo.getAppIdInt(activity);
        Logger.log("初始化参数" + this.appId);
        int cpIdInt = AppDeviceInfo.getCpId(activity);
        // A cp id of 0 fails init with code -1 and leaves cpId null, while appId is kept.
        if (cpIdInt == 0) {
            callback.onFinish("初始化失败,cpid为空", -1);
            return;
        }
        this.cpId = "" + cpIdInt;
        Logger.log("初始化参数cpid-" + this.cpId + "---appid--" + this.appId);
        callback.onFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        // Restarting the clock here makes the session length in extend data count from this login
        // attempt.
        loginTime = System.currentTimeMillis();
        AppDeviceInfo.enabled = true;
        GameParamInfo gameParamInfo = new GameParamInfo();
        gameParamInfo.setCpId(this.cpId);
        gameParamInfo.setAppId(this.appId);
        if (this.isLandscape) {
            TMGameSDK.defaultSDK().setOrientation(TMOrientation.LANDSCAPE);
        } else {
            TMGameSDK.defaultSDK().setOrientation(TMOrientation.PORTRAIT);
        }
        // cpId and appId come from init, so init must have succeeded first or the channel SDK
        // receives null ids.
        TMGameSDK.defaultSDK().initSDK(activity, false, gameParamInfo, new TianWanInitListener(this));
    }

    @Override
    public void showFlowView(Activity activity, boolean isShow) {
    }

    @Override
    public void setAccountSwitchCallBack(CommonSdkCallBack callback) {
    }

    /**
     * Called after a successful verification with the uid as the token, to report the login to the
     * common server in the background.
     */
    protected void uploadToken(String token) {
        new Thread(new TianWanTokenTask(this, token)).start();
    }

    @Override
    public void showUserCenter(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void setCallBack(CommonSdkCallBack callback) {
    }

    @Override
    public void setDebugMode(boolean isDebug) {
        // The Logger flag is static, so this switches debug logging for every Logger user, not
        // just this channel.
        if (isDebug) {
            Logger.debugEnabled = true;
        } else {
            Logger.debugEnabled = false;
        }
    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void relogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        // Reruns the whole init-then-login sequence; the previous static uid stays in place until
        // the new verification succeeds.
        loginTime = System.currentTimeMillis();
        login(activity, loginInfo, callback);
    }

    /**
     * Reports code -1 with a millisecond timestamp. The login listener calls it on a non-100
     * status, and the verify task calls it from its background thread on refusal or unparseable
     * JSON.
     */
    void loginFailed() {
        CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
        loginInfo.timestamp = "" + System.currentTimeMillis();
        loginInfo.statusCode = -1;
        this.callback.onFinish(loginInfo.toString(), loginInfo.statusCode);
    }

    /**
     * Both pay results serialize a CommonBackChargeInfo and pass its status code as the result
     * code: -2 here and 0 below.
     */
    protected void payIncomplete() {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        chargeInfo.statusCode = -2;
        chargeInfo.desc = "充值流程未完成";
        this.callback.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
    }

    protected void paySucceeded() {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        chargeInfo.statusCode = 0;
        chargeInfo.desc = "充值流程完成";
        this.callback.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
    }
}
