/*
 * Adapts the NdCommplatform SDK to the common SdkChannel interface. Most entry points store the
 * activity and callback, then start a platform flow whose result arrives later in a listener of
 * this package that reports back through callBack or a callback it holds. Background tasks upload
 * login records, events and extended data using the platform's current login uin. init must run
 * first: it initialises the platform and creates the toolbar that showFlowView and destroy use.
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

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.gc.widget.NdToolBar;

import org.json.JSONException;
import org.json.JSONObject;

public class NdSdkAdapter implements SdkChannel {

    /**
     * Channel id sent with order creation; the background tasks pass the same literal on their
     * own.
     */
    private final String channelId = "91";

    /**
     * Created by init through createToolBar and recycled by destroy.
     */
    private NdToolBar toolBar = null;

    Activity activity;
    /**
     * Shared result callback read by the login, relogin, switch-account and pay listeners; each
     * entry point that starts such a flow replaces it first.
     */
    CommonSdkCallBack callBack = null;
    /**
     * Static, so it is shared with NdExtendDataTask, which measures the seconds since the last
     * login or account switch.
     */
    static long loginTime = 0;

    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callback) {
        this.activity = activity;

        // Landscape selects orientation value 0, anything else 1.
        if (info.isLandScape()) {
            NdCommplatform.getInstance().ndSetScreenOrientation(0);
        } else {
            NdCommplatform.getInstance().ndSetScreenOrientation(1);
        }

        NdAppInfo appInfo = new NdAppInfo();
        appInfo.setCtx(activity);
        String[] ids = AppDeviceInfo.getAppIdAndKey(activity);
        // Missing credentials end init with a failure right away, before ndInit and before the
        // toolbar is created.
        if (ids == null) {
            callback.onFinish("初始化失败", -1);
            return;
        }
        // ids[0] must be a decimal integer, since parseInt throws NumberFormatException otherwise.
        appInfo.setAppId(Integer.parseInt(ids[0]));
        appInfo.setAppKey(ids[1]);
        appInfo.setNdVersionCheckStatus(0);

        // The init outcome reaches the callback later through NdInitListener; the toolbar is
        // created straight away without waiting for it.
        NdCommplatform.getInstance().ndInit(activity, appInfo, new NdInitListener(this, callback));
        createToolBar(info.getLocation());
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info, CommonSdkCallBack callback) {
        this.callBack = callback;
        this.activity = activity;
        AppDeviceInfo.enabled = true;
        // Start time of this login, read by NdExtendDataTask to compute the elapsed seconds.
        loginTime = System.currentTimeMillis();
        NdCommplatform.getInstance().ndLogin(activity, new LoginProcessListener(this, activity));

    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info, CommonSdkCallBack callback) {
        this.callBack = callback;
        this.activity = activity;
        // A zero amount ends the call at once: no payment starts and no callback is sent.
        if (info.getAmount() == 0) {
            return;
        }

        NdBuyInfo buyInfo = buildBuyInfo(info, activity);
        // The serial carries the server order id, normally taken from createOrder, so the payment
        // can be matched to that order.
        buyInfo.setSerial(info.getOrderId());
        // The outcome returns asynchronously to PayProcessListener.
        startUniPay(activity, buyInfo);
        // MessageHandler binds to the calling thread's Looper, and LooperTask starts a separate
        // thread running its own message loop.
        new MessageHandler(this);
        new Thread(new LooperTask(this)).start();
    }

    @Override
    public void exit(Activity activity, CommonSdkCallBack callback) {
        // The callback is answered from ExitCompleteListener once the platform's exit page
        // completes.
        NdCommplatform.getInstance().ndExit(new ExitCompleteListener(this, activity, callback));
    }

    @Override
    public void destroy(Activity activity) {
        if (toolBar != null) {
            // The toolbar is released before the platform is torn down; it is null if init never
            // reached createToolBar.
            toolBar.recycle();
        }
        NdCommplatform.getInstance().destory();
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {
        new Thread(new NdExtendDataTask(this, activity, data)).start();

    }

    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity activity) {
        // The platform's current login uin serves as the uid; when it is empty nobody is logged in
        // and the text "null" is returned.
        String loginUin = NdCommplatform.getInstance().getLoginUin();
        if (TextUtils.isEmpty(loginUin)) {
            return "null";
        }
        info.setUid(loginUin);
        String response = SdkApiClient.getInstance(activity).createOrder(info, channelId);
        String orderId = null;

        try {
            // An empty response returns null; a parse failure or a missing order_id field is
            // printed and also returns null.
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
    public void onPause(Activity activity, CommonSdkCallBack callback) {
        // Completion of the pause page reaches the callback through PauseCompleteListener.
        NdCommplatform.getInstance().ndPause(new PauseCompleteListener(this, activity, callback));
    }

    @Override
    public void showUserCenter(Activity activity, CommonSdkCallBack callback) {
        callBack = callback;
        this.activity = activity;
        String msg = "";
        int rlt = -1;
        String sessionId = NdCommplatform.getInstance().getLoginUin();
        // The entry result is reported synchronously from the return code, unlike the
        // listener-based flows.
        int ret = NdCommplatform.getInstance().ndEnterUserSpace(activity, sessionId);

        // Codes other than 0, -5 and -11 are reported as failure with an empty message.
        switch(ret){
            case 0:
                msg = "进入成功";
                rlt = 0;
                break;
            case -5:
                msg = "进入失败， 参数错误";
                break;
            case -11:
                msg = "进入失败，用户未登陆";
                break;
            default:
                msg = "";
                rlt = -1;
        }

        callback.onFinish(msg, rlt);
    }

    @Override
    public void setCallBack(CommonSdkCallBack callback) {
        // Registers this callback for the platform's background event only; callBack is left
        // unchanged.
        NdCommplatform.getInstance().setOnPlatformBackground(new PlatformBackgroundListener(this, callback));
    }

    @Override
    public void relogin(Activity activity, CommonSdkLoginInfo info, CommonSdkCallBack callback) {

        this.callBack = callback;
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        int type = 1;
        // Logs out with type 1 first, then starts a fresh login whose outcome goes to
        // ReloginProcessListener.
        NdCommplatform.getInstance().ndLogout(type, activity);
        NdCommplatform.getInstance().ndLogin(activity, new ReloginProcessListener(this));
    }

    @Override
    public void setAccountSwitchCallBack(CommonSdkCallBack callback) {
        // callBack is replaced as well, because a successful switch reports through
        // adapter.callBack while the -50 case uses the callback captured here.
        this.callBack = callback;
        NdCommplatform.getInstance().setRestartWhenSwitchAccount(true);
        NdCommplatform.getInstance().setOnSwitchAccountListener(new SwitchAccountListener(this, callback));
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callback) {
        int type = 1;
        NdCommplatform.getInstance().ndLogout(type, activity);
        // Success is reported right after the logout call, without waiting on the platform.
        callback.onFinish("注销成功", 0);
    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
        this.callBack = callback;
        this.activity = activity;
    }

    @Override
    public void bindActivity(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
    }

    @Override
    public void showFlowView(Activity activity, boolean visible) {
        this.activity = activity;
        // toolBar is null until init has reached createToolBar, for example when the app id
        // lookup failed; there is nothing to show or hide then.
        if (toolBar == null) {
            return;
        }
        if (visible) {
            toolBar.show();
        } else {
            toolBar.hide();
        }
    }

    // maps the common location index to the toolbar place value of the SDK
    private void createToolBar(int channelLoc) {
        // Worked mapping: index 0 gives 1, 1 gives 3, 2 gives 5, 3 gives 2, 4 gives 4, 5 gives 6;
        // any other index leaves 0.
        int loc = 0;
        switch (channelLoc) {
            case 0:
                loc = 1;
                break;
            case 1:
                loc = 3;
                break;
            case 2:
                loc = 5;
                break;
            case 3:
                loc = 2;
                break;
            case 4:
                loc = 4;
                break;
            case 5:
                loc = 6;
                break;
        }
        // Reads the activity field, so init must have set it before calling this.
        toolBar = NdToolBar.create(activity, loc);
    }

    protected void startUniPay(Activity activity, NdBuyInfo info) {
        // The stored activity field is passed rather than the parameter; pay sets both to the same
        // activity before calling. A nonzero return is only logged here.
        int ret = NdCommplatform.getInstance().ndUniPayAsyn(info, this.activity, new PayProcessListener(this));
        if (ret != 0) {
            Logger.log("购买的参数传入有错误，请仔细检查");
        }
    }

    protected void recordLogin(String uid) {
        // Runs on its own thread; RecordLoginTask reads the current uin from the platform itself.
        new Thread(new RecordLoginTask(this)).start();

    }

    void notifyLoginResult(int statusCode) {
        CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
        loginInfo.timestamp = "" + System.currentTimeMillis();
        loginInfo.statusCode = statusCode;
        // callBack is only set by login, pay, showUserCenter, relogin and the context
        // setters, so it is null if none of them has run.
        callBack.onFinish(loginInfo.toString(), loginInfo.statusCode);
    }

    protected void notifyChargeSuccess() {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        chargeInfo.statusCode = 0;
        chargeInfo.desc = "充值流程完成";
        callBack.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
    }

    protected void notifyChargeUnfinished() {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        chargeInfo.statusCode = -2;
        chargeInfo.desc = "充值流程未完成";
        callBack.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
    }

    private NdBuyInfo buildBuyInfo(CommonSdkChargeInfo chargeInfo, Context context) {
        NdBuyInfo buyInfo = new NdBuyInfo();
        buyInfo.setProductId(chargeInfo.getProductId());
        buyInfo.setProductName(chargeInfo.getProductName());
        // The unit price is the reciprocal of the rate and the count is amount / 100 times the
        // rate, so price times count equals amount / 100: amount 600 and rate 10 give price 0.1
        // and count 60, a total of 6.
        buyInfo.setProductPrice((1.0 / chargeInfo.getRate()));
        buyInfo.setCount((chargeInfo.getAmount() / 100) * chargeInfo.getRate());
        // The server id travels as the payment description.
        buyInfo.setPayDescription(chargeInfo.getServerId());
        return buyInfo;
    }

    @Override
    public void reportEvent(int status) {
        new Thread(new ReportStatusTask(this, status)).start();
    }

    @Override
    public void setDebugMode(boolean enabled) {
        if (enabled) {
            // Platform debug mode is set only when enabling; disabling only turns off the local
            // logging flag.
            NdCommplatform.getInstance().ndSetDebugMode(0);
            Logger.debugEnabled = true;
        } else {
            Logger.debugEnabled = false;
        }
    }

}
