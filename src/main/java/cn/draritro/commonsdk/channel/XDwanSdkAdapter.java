/*
 * Connects the common SdkChannel interface to the XDwanGameSdk channel. init, login and pay open
 * the channel SDK's screens and pass it listener objects that call back into this adapter. Order
 * creation and reporting go through SdkApiClient, and each report runs on a new thread. login and
 * pay store the activity and callback that the listeners later read, so they must run before their
 * listeners fire.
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
import cn.draritro.commonsdk.util.Logger;

import com.xdwan.gamesdk.XDwanGameSdk;
import com.xdwan.gamesdk.bean.PaymentInfo;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class XDwanSdkAdapter implements SdkChannel {
    /**
     * Static and shared by every instance. The login callback sets it from the parsed result, and
     * order creation and the report tasks read it. It stays empty until a login succeeds.
     */
    public static String userId = "";
    Activity activity;
    /**
     * Stored by getUserInfo, exit, pay and login, and read by the login and pay listeners. init
     * does not set it.
     */
    CommonSdkCallBack callBack;

    // 渠道名称
    private final String CHANNEL_NAME = "youle";
    /**
     * Login start time in ms, set in login. XDwanExtendDataTask uses it to compute elapsed
     * seconds. It is static, so all instances share it.
     */
    static long lastLoginTime = 0;
    private AtomicInteger counter = new AtomicInteger(0);

    @Override
    public void getUserInfo(final Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void setCallBack(CommonSdkCallBack callBack) {
    }

    @Override
    public void relogin(Activity activity, final CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack) {
        // Delegates to login, which does not read loginInfo.
        login(activity, loginInfo, callBack);
    }

    @Override
    public void destroy(Activity activity) {

    }

    @Override
    public void bindActivity(Activity activity, CommonSdkCallBack callBack) {
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callBack) {
    }

    @Override
    public void exit(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo payInfo,
                    CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        PaymentInfo paymentInfo = new PaymentInfo();
        // Any failure here, such as a non-numeric server id or level, or an error from the SDK
        // call, ends in a single -1 callback.
        try {
            paymentInfo.setServerId(Integer.valueOf(payInfo.getServerId()));
            paymentInfo.setGameRole(payInfo.getRoleName());
            paymentInfo.setRoleLevel(Integer.valueOf(payInfo.getRoleLevel()));
            paymentInfo.setExtraInfo(payInfo.getCallBackInfo());
            paymentInfo.setAmount(String.valueOf(payInfo.getAmount() / 100));
            XDwanGameSdk.getInstance(activity).showPay(activity, paymentInfo,
                    new XDwanPayCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(e.getMessage());
            this.callBack.onFinish("参数转换出错", -1);
        }
    }

    @Override
    public void onPause(Activity activity, CommonSdkCallBack callBack) {
    }

    @Override
    public void showUserCenter(Activity activity, CommonSdkCallBack callBack) {
    }

    @Override
    public void setAccountSwitchCallBack(final CommonSdkCallBack callBack) {
    }

    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity activity) {
        // Returns the string "null" when no user is logged in. Otherwise it returns the server's
        // order_id, or Java null when the reply is empty, unparsable or has no order_id.
        String orderId = null;
        if (TextUtils.isEmpty(userId)) {
            orderId = "null";
        } else {
            info.setUid(userId);
            SdkApiClient apiClient = SdkApiClient.getInstance(activity);
            String json = apiClient.createOrder(info, CHANNEL_NAME);

            try {
                if (!TextUtils.isEmpty(json)) {
                    JSONObject jo = new JSONObject(json);
                    orderId = jo.getString("order_id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orderId;
    }

    @Override
    public void init(final Activity activity, final CommonSdkInitInfo initInfo,
                      final CommonSdkCallBack callBack) {
        this.activity = activity;
        // 17 横屏，18 竖屏
        int orientation = initInfo.isLandScape() ? 17
                : 18;
        // The caller's callback goes straight to XDwanInitCallback instead of being stored on the
        // adapter.
        XDwanGameSdk.getInstance(activity).initSdk(activity, orientation,
                new XDwanInitCallback(this, callBack));
    }

    @Override
    public void setDebugMode(boolean isDebug) {
    }

    // 小度wan内部登录逻辑
    @Override
    public void login(final Activity activity, CommonSdkLoginInfo info,
                      final CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;

        // Recorded before the login screen opens, so extend-data reports measure time from the
        // login request.
        lastLoginTime = System.currentTimeMillis();
        XDwanGameSdk.getInstance(activity).showLogin(activity,
                new XDwanLoginCallback(this));

    }

    @Override
    public void showFlowView(Activity activity, boolean isShow) {

    }


    /**
     * Starts a new thread on each call; nothing waits for it or checks its result.
     */
    protected void reportUserLogin(final String uid) {
        new Thread(new XDwanReportLoginTask(this, uid)).start();

    }

    @Override
    public void reportEvent(int status) {
        new Thread(new XDwanReportStatusTask(this, status)).start();

    }

    /**
     * Requires a stored callback from login. The result carries only the status code and the
     * current time in ms. The login callback uses it for 2 and -1.
     */
    void notifyLoginResult(int statusCode) {
        CommonBackLoginInfo backLoginInfo = new CommonBackLoginInfo();
        backLoginInfo.timestamp = "" + System.currentTimeMillis();
        backLoginInfo.statusCode = statusCode;
        callBack.onFinish(backLoginInfo.toString(),
                backLoginInfo.statusCode);
    }

    @Override
    public void submitExtendData(Activity activity,
                                 CommonSdkExtendData commonSdkExtendData) {
        // The data submission, login report and server-info hand-off all run on this new thread.
        new Thread(new XDwanExtendDataTask(this, activity,
                commonSdkExtendData)).start();
    }

    protected void onPayUnfinished() {
        CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
        backChargeInfo.statusCode = -2;
        backChargeInfo.desc = "充值流程未完成";
        callBack.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
    }

    /**
     * The pay callback calls this for result code 13.
     */
    protected void onPaySuccess() {
        CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
        backChargeInfo.statusCode = 0;
        backChargeInfo.desc = "充值流程完成";
        callBack.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
    }
}
