/*
 * Bridges the common SDK channel interface to the Anfan payment library, keeping the logged-in
 * user id and login time in static fields that helper tasks and callbacks read. Login registers
 * AnfanLoginCallback before it opens the Anfan login screen. That callback stores the uid, which
 * createOrder needs before it asks the server for an order id. Server reports for events, extended
 * data and logins each run on a new thread through small Runnable tasks. Several lifecycle methods
 * only record the latest activity and callback.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.api.SdkChannel;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.AppDeviceInfo;
import cn.draritro.commonsdk.util.Logger;

import com.anfeng.pay.AnFanLogin;
import com.anfeng.pay.AnFanPayMainFx;
import com.anfeng.pay.AnFanPayService;
import com.anfeng.pay.AnFanUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AnfanChannel implements SdkChannel {

    CommonSdkCallBack callback;
    Activity activity;

    /**
     * Shared by every instance and by the task classes. It stays null until AnfanLoginCallback
     * stores the uid Anfan reports, and createOrder and the event and extended-data reports all
     * read it.
     */
    static String userId = null;

    /**
     * Milliseconds from System.currentTimeMillis at the most recent login or relogin.
     * AnfanExtendTask subtracts it from the current time to report online seconds.
     */
    static long loginTime = 0;

    private final String channelName = "anfan";

    @Override
    public void exit(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        String orderId = null;
        // Without a stored uid the order cannot be tied to a user, so the method returns early
        // without calling the server.
        if (TextUtils.isEmpty(userId)) {
            return "null";
        }
        chargeInfo.setUid(userId);
        // The reply is parsed as JSON and its order_id is returned. An empty reply leaves orderId
        // null, and a reply without that key throws JSONException, which also yields null.
        String jsonStr = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "anfan");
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
        String appKey = AppDeviceInfo.getAppKey(activity);
        // The app key read from device info becomes the Anfan private key. Success is then
        // reported with code 0 in every case, and the callback is not stored.
        AnFanUserInfo.getInstance().setPrivateKey(appKey);
        callback.onFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo sdkLoginInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        loginTime = System.currentTimeMillis();
        AppDeviceInfo.enabled = true;
        // The success listener must be registered before anfanLogin opens the login flow, so the
        // uid it delivers reaches this channel's callback.
        AnFanLogin.setOnLoginSuc(new AnfanLoginCallback(this, activity));
        AnFanPayMainFx.anfanLogin(activity);
    }

    @Override
    public void reportEvent(int type) {
        // Runs off the calling thread. AnfanStateTask reads the static userId when it runs, not
        // when this call is made.
        new Thread(new AnfanStateTask(this, type)).start();
    }

    protected void startCharge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // Registers the pay-success listener before the pay screen opens.
        AnFanPayService.setOnPaySuc(new AnfanPaySucCallback(this));
        // The details text is the amount divided by 100 and multiplied by the rate, followed by
        // the product name. The price string below is the amount divided by 100 with ".00"
        // appended.
        String strDetails = (chargeInfo.getAmount() / 100 * chargeInfo.getRate()) + chargeInfo.getProductName();
        AnFanPayMainFx.toAnFanPay(activity, (chargeInfo.getAmount() / 100) + ".00", "http://notify.example/platform_api/?channel=anfan&ac=notify", chargeInfo.getOrderId(), chargeInfo.getProductName(), strDetails);
    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack sdkCallBack) {
        AnFanPayMainFx.anfanQuit(activity);
        // Success is reported right after anfanQuit returns, without waiting for any result from
        // Anfan.
        sdkCallBack.onFinish("注销成功", 0);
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
            // Logger.debugEnabled is a static switch, so the setting applies to every user of
            // Logger, not only this channel.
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
    public void showFlowView(Activity activity, boolean toolbarVisible) {
        if (toolbarVisible) {
            // Shows the floating Anfan window when true and removes it when false.
            AnFanPayMainFx.startWindow(activity);
        } else {
            AnFanPayMainFx.stopWindow(activity);
        }
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData sdkExtendData) {
        // No uid check happens here. The task sends whatever userId holds when it runs, null
        // included.
        new Thread(new AnfanExtendTask(this, activity, sdkExtendData)).start();
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        // The activity and callback are stored first, so later listeners see the ones for this
        // payment.
        startCharge(activity, chargeInfo);
    }

    protected void reportLogin(String uid) {
        // The login report runs on its own thread, so the login callback is not held up by the
        // server call.
        new Thread(new AnfanLoginReportTask(this, uid)).start();
    }

    @Override
    public void relogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        loginTime = System.currentTimeMillis();
        // Quits the current Anfan session before starting a fresh login. login sets loginTime
        // again, so the online timer restarts from the new login.
        AnFanPayMainFx.anfanQuit(activity);
        login(activity, loginInfo, callback);
    }
}
