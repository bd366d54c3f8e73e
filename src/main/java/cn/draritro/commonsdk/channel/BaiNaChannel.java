/*
 * Adapts the BNSDK library to the SdkChannel interface under the tag "bn". init must run before
 * login or pay, because it initialises BNSDK and sets its orientation. login stamps the static
 * loginTime and hands the shared BaiNaListener to BNSDK; that listener later fills userId, which
 * createOrder and the event and extended-data tasks require. pay submits an order with the same
 * listener, whose results come back through notifyPaySuccess and notifyPayIncomplete. Most other
 * lifecycle methods only record the latest activity and callBack, which the notifications target.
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

import com.baina.sdk.BNSDK;
import com.baina.sdk.OnBNSDKListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 百纳渠道
 */
public class BaiNaChannel implements SdkChannel {
    /**
     * Latest activity passed to an entry point; the background tasks read it to obtain the
     * SdkApiClient.
     */
    Activity activity;
    /**
     * Receives this channel's results; each entry point that takes a callback overwrites it, so
     * only the most recent caller is notified.
     */
    CommonSdkCallBack callBack;
    //用于SDK回调
    private OnBNSDKListener listener = new BaiNaListener(this);

    /**
     * Set by BaiNaListener on login; while it is empty, createOrder returns the text "null" and
     * the event and extended-data tasks skip their upload.
     */
    String userId = null;
    /**
     * Static so that BaiNaExtendTask can read it; it stays 0 until login runs, and in that case
     * the elapsed time sent is the number of seconds since the epoch.
     */
    static long loginTime = 0;

    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity context) {
        String orderId = null;

        // Without a user this returns the four-letter string "null", which differs from the null
        // reference returned when the server reply is empty or unusable.
        if (TextUtils.isEmpty(userId)){
            return "null";
        }

        // The uid is written into the caller's info object before the request, so that object
        // still carries it afterwards.
        info.setUid(userId);
        String response = SdkApiClient.getInstance(context).createOrder(info, "bn");
        // A missing "order_id" key or malformed JSON raises JSONException, which is caught and
        // leaves orderId null.
        try {
            if (!TextUtils.isEmpty(response)){
                JSONObject jsonObject = new JSONObject(response);
                orderId = jsonObject.getString("order_id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return orderId;
    }

    /**
     * Reports status -2 for an order that failed or was cancelled; nothing is sent when no
     * callback is stored.
     */
    protected void notifyPayIncomplete() {
        CommonBackChargeInfo payCallBackBean = new CommonBackChargeInfo();
        payCallBackBean.statusCode = -2;
        payCallBackBean.desc = "充值流程未完成";
        if (callBack!=null){
            callBack.onFinish(payCallBackBean.toString(), payCallBackBean.statusCode);
        }
    }

    @Override
    public void reportEvent(int type) {
        // The upload runs on a new thread; BaiNaTypeTask itself drops the event while userId is
        // empty.
        new Thread(new BaiNaTypeTask(this, type)).start();
    }

    @Override
    public void destroy(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void exit(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;

        // Zero or negative amounts are rejected before the SDK is called, and -1 is reported to
        // the given callback.
        if (info.getAmount() <= 0) {
            callBack.onFinish("输入金额不正确", -1);
            return;
        }

        // Integer arithmetic: amount 650 and rate 10 give 650/100 = 6, times 10 = 60, and string
        // concatenation then yields "60" followed by the product name.
        String commodity = info.getAmount() / 100 * info.getRate() + info.getProductName();

        // The amount sent is truncated the same way, so amounts from 1 to 99 pass the check above
        // but are submitted as 0.
        long result = BNSDK.getInstance().order(activity, info.getOrderId(), commodity,
                info.getAmount() / 100, info.getCallBackInfo(), "http://netgame.gameplatform.example/platform_api/?channel=bn&ac=notify", listener);

        // The return code is only logged; the outcome arrives later through the listener's
        // OnOrderFinish or OnOrderCancel.
        Logger.log("支付返回码=" + result);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // The userId and extendData checks happen inside BaiNaExtendTask, on the worker thread.
        new Thread(new BaiNaExtendTask(this, extendData, activity)).start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;

        // This check comes after callBack is stored, so the failure can still be reported to it.
        if (initInfo == null) {
            callBack.onFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }

        BNSDK bnSdk = BNSDK.getInstance();
        // BNSDK is initialised with the activity before its orientation is set: 1 is passed for
        // landscape and 0 otherwise.
        bnSdk.init(activity);

        if (initInfo.isLandScape()) {
            bnSdk.setOrientation(1);
        } else {
            bnSdk.setOrientation(0);
        }

        // Success is reported right away; no result from BNSDK.init is checked.
        callBack.onFinish("初始化成功", 0);

    }


    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack backCallBack) {
        callBack = backCallBack;
        this.activity = activity;

        AppDeviceInfo.enabled = true;
        // The time is stamped before the SDK login opens, so elapsed times in extended data count
        // from the start of login.
        loginTime = System.currentTimeMillis();
        // The result arrives asynchronously in BaiNaListener, which sets userId and reports to
        // callBack.
        BNSDK.getInstance().login(activity, listener);
    }

    @Override
    public void showFlowView(Activity activity, boolean show) {
        this.activity = activity;
    }

    @Override
    public void setAccountSwitchCallBack(CommonSdkCallBack back) {

    }

    /**
     * BaiNaListener calls this after a login finishes, to report the new userId on a background
     * thread.
     */
    protected void reportSession(String data) {
        new Thread(new BaiNaSessionTask(this, data)).start();
    }

    @Override
    public void setDebugMode(boolean debug) {

    }


    /**
     * Reports status 0 when BNSDK signals a completed order; nothing is sent when no callback is
     * stored.
     */
    protected void notifyPaySuccess() {
        CommonBackChargeInfo payCallBackBean = new CommonBackChargeInfo();
        payCallBackBean.statusCode = 0;
        payCallBackBean.desc = "充值流程完成";
        if (callBack!=null){
            callBack.onFinish(payCallBackBean.toString(), payCallBackBean.statusCode);
        }

    }

    /**
     * BaiNaListener passes -1 here when the login screen is cancelled; the timestamp is the
     * current time in milliseconds.
     */
    void notifyLoginResult(int status) {
        CommonBackLoginInfo callBackBean = new CommonBackLoginInfo();
        callBackBean.statusCode = status;
        callBackBean.timestamp = "" + System.currentTimeMillis();
        if (callBack!=null){
            callBack.onFinish(callBackBean.toString(), callBackBean.statusCode);
        }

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
        // No SDK logout happens first; this simply runs login again with the new callback.
        login(activity, info, callBack);
    }

    @Override
    public void setCallBack(CommonSdkCallBack callBack) {
        this.callBack = callBack;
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
    public void onPause(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }
}
