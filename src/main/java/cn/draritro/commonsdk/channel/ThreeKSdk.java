/*
 * Implements SdkChannel for the 3k channel on top of SdkCenterManger. init places and starts the
 * SDK center and, when asked, the MM purchase SDK; login and relogin show SDK views; createOrder
 * gets an order id from SdkApiClient; pay sends the charge to MM, the 3k charge view or the UNION
 * charge view. Order matters: init sets channelId and the static purchase, and createOrder sets
 * firstPay, all of which pay reads. Many entry points store the activity and callback in fields so
 * later results reach the caller. The static cachedUid is shared by all instances and gates event
 * and extended-data reports.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.api.SdkChannel;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.AppDeviceInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreeKSdk implements SdkChannel {
    /**
     * The uid is cached process-wide, filled by createOrder from prefs or the SDK, and cleared in
     * prefs on destroy. An empty uid blocks reportEvent and submitExtendData.
     */
    static String cachedUid = "";
    /**
     * MM Purchase SDK 购买实例.
     **/
    public static Purchase purchase;
    /**
     * Set to the current time by login and relogin.
     */
    static long loginTimestamp = 0L;
    Activity activity;
    /**
     * Set by pay; launchChargeView reads the only-pay flag from this field rather than from its
     * parameter.
     */
    CommonSdkChargeInfo chargeInfo;
    private final String channelTag = "3k";
    private CommonSdkCallBack callBack;
    /**
     * False until createOrder parses firstpay from the response; each order overwrites it, and pay
     * takes the MM route only when it is true.
     */
    private boolean firstPay;
    /**
     * Created with the instance and handed to both MM init and payWithMm, so purchase results
     * reach MmPurchaseListener.
     */
    private OnPurchaseListener purchaseListener = new MmPurchaseListener(this);

    /**
     * 初始化Sdk 中心
     */
    private void initSdkCenter(Activity activity, CommonSdkInitInfo initInfo, KkkinitInfo kkkInitInfo) {
        int x = 0;
        int[] screenSize = AppDeviceInfo.getScreenSize(activity);
        int y;
        // Locations 0 to 7 set x to 0, half or all of screenSize[0] and y to 0, half or all of
        // screenSize[1]. With screenSize {720, 1280}, location 4 gives x 720 and y 640; unknown
        // values give 0, 0.
        switch (initInfo.getLocation()) {
            case 0:
                y = 0;
                break;
            case 1:
                y = screenSize[1] / 2;
                break;
            case 2:
                y = screenSize[1];
                break;
            case 3:
                y = 0;
                x = screenSize[0];
                break;
            case 4:
                y = screenSize[1] / 2;
                x = screenSize[0];
                break;
            case 5:
                y = screenSize[1];
                x = screenSize[0];
                break;
            case 6:
                y = 0;
                x = screenSize[0] / 2;
                break;
            case 7:
                y = screenSize[1];
                x = screenSize[0] / 2;
                break;
            default:
                y = 0;
        }

        kkkInitInfo.setxLocation(x);
        kkkInitInfo.setyLocation(y);
        SdkCenterManger.getInstance().init(activity, kkkInitInfo);
    }

    /**
     * 初始化 Mm 支付
     */
    private void initMmPurchase(Activity activity) {
        // Assigns the static field, so every instance shares the last Purchase obtained.
        this.purchase = Purchase.getInstance();

        try {
            // The config is read through the field activity, not the parameter; init sets the
            // field first.
            String[] mmConfig = AppDeviceInfo.getMmConfig(this.activity);
            Logger.log("appid" + mmConfig[0]);
            // An empty app id shows a toast and returns before purchase.init, so the purchase is
            // never initialized; any other exception in this block is only printed, and init still
            // runs.
            if (mmConfig[0].isEmpty()) {
                ToastUtil.showToast(activity, "MM支付初始化失败！");
                return;
            }

            this.purchase.setAppInfo(mmConfig[0], mmConfig[1]);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            this.purchase.init(activity, this.purchaseListener);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        Logger.log("getid" + cachedUid);
        String result;
        // Only-pay orders skip the uid lookup and keep whatever uid the charge info already holds.
        if (!chargeInfo.isOnlyNeedPay()) {
            if (TextUtils.isEmpty(cachedUid)) {
                // The lookup falls back in order: the cached static, then the 3k_uid preference,
                // then the SDK center, and each value found is kept in cachedUid.
                result = PreferenceManager.getDefaultSharedPreferences(activity).getString("3k_uid", "");
                cachedUid = result;
            }

            Logger.log("getid" + cachedUid);
            if (TextUtils.isEmpty(cachedUid)) {
                result = SdkCenterManger.getInstance().getUid();
                cachedUid = result;
            }

            Logger.log("getid" + cachedUid);
            if (TextUtils.isEmpty(cachedUid)) {
                // Returns the string "null", not a null reference, when no uid was found.
                result = "null";
                return result;
            }

            // Writes into the caller's charge info, so the uid goes out with the order request.
            chargeInfo.setUid(cachedUid);
        }

        // The response is read as JSON with a boolean firstpay and an order_id; an empty response
        // or a parse failure returns null.
        result = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "3k");
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                this.firstPay = object.getBoolean("firstpay");
                result = object.getString("order_id");
                return result;
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }

        result = null;
        return result;
    }

    @Override
    public void reportEvent(int code) {
        // Events are dropped while no uid is known; each report runs on its own thread.
        if (!TextUtils.isEmpty(cachedUid)) {
            Thread thread = new Thread(new ReportRunnable(this, code));
            thread.start();
        }

    }

    @Override
    public void destroy(Activity activity) {
        SdkCenterManger manager = SdkCenterManger.getInstance();
        manager.DoRelease(activity);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        // commit writes synchronously; the static cachedUid keeps its value, so createOrder goes
        // on using it in this process.
        editor.putString("3k_uid", "");
        editor.commit();
    }

    @Override
    public void exit(Activity activity, CommonSdkCallBack callBack) {
        // Only records the activity and callback for later results.
        this.activity = activity;
        this.callBack = callBack;
    }

    /**
     * 显示充值界面
     */
    protected void launchChargeView(Activity activity, CommonSdkChargeInfo chargeInfo) {
        KkkPayInfo payInfo = new KkkPayInfo();
        // Only-pay charges pass the role id as the SDK uid, and all others pass cachedUid.
        if (this.chargeInfo.isOnlyNeedPay()) {
            payInfo.setUid(this.chargeInfo.getRoleId());
            payInfo.setIsOnlyPay(true);
        } else {
            payInfo.setUid(cachedUid);
            payInfo.setIsOnlyPay(false);
        }

        // Whole units by integer division, so 650 becomes 6.
        payInfo.setAmount(chargeInfo.getAmount() / 100);
        payInfo.setCallbackInfo(chargeInfo.getOrderId());
        payInfo.setCallbackURL("http://platform.example/platform_api/?channel=3k&ac=notify");
        payInfo.setServerId(chargeInfo.getServerId());
        payInfo.setServerName(chargeInfo.getServerName());
        payInfo.setRoleId(chargeInfo.getRoleId());
        payInfo.setTimesTamp("" + System.currentTimeMillis());
        payInfo.setClientSecret(AppDeviceInfo.getAppKey(activity));
        SdkCenterManger.getInstance().showChargeView(activity, payInfo);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        this.chargeInfo = chargeInfo;
        Logger.log("3k pay");
        // channelId is set in init; 0 is the default 3k flow and 16 is UNION. Any other value
        // does nothing.
        if (this.channelId == CommonSdkChanleId.KKK) {
            // MM is chosen only when the last createOrder reported a first payment, the operator
            // type is "1" and the charge asks for MM; payWithMm also relies on purchase, which
            // only initMmPurchase sets.
            if (this.firstPay && AppDeviceInfo.getOperatorType(this.activity).equals("1") && chargeInfo.getIsMMPay()) {
                Logger.log("mm pay");
                this.payWithMm(activity, chargeInfo);
            } else {
                this.launchChargeView(activity, chargeInfo);
            }
        } else if (this.channelId == CommonSdkChanleId.UNION) {
            this.launchUnionCharge(activity, chargeInfo);
        }

    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Skipped while no uid is known, as in reportEvent.
        if (!TextUtils.isEmpty(cachedUid)) {
            Thread thread = new Thread(new ThreeKExtendTask(this, activity, extendData));
            thread.start();
        }

    }

    /**
     * Compared with CommonSdkChanleId.KKK and UNION in pay.
     */
    private int channelId;

    /**
     * 初始化Sdk
     * @param initInfo 一些sdk初始化必要的参数
     * @param callBack Sdk 初始化回调
     */
    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        KkkinitInfo kkkInitInfo = new KkkinitInfo();
        // A value of -1 means there is no explicit 3k source id, so the app's channel id from
        // AppDeviceInfo is used instead.
        if (initInfo.getFromId3k() != -1) {
            kkkInitInfo.setFromId("" + initInfo.getFromId3k());
        } else {
            kkkInitInfo.setFromId("" + AppDeviceInfo.getChannelId(activity));
        }

        Logger.log("chanleId " + kkkInitInfo.getFromId());
        kkkInitInfo.setGameId("" + AppDeviceInfo.getAppIdInt(activity));
        kkkInitInfo.setLandS(initInfo.isLandScape());
        // UNION is also marked on the init info before the SDK center starts.
        if (initInfo.getChanleId() == CommonSdkChanleId.UNION) {
            kkkInitInfo.setUion(true);
        }

        this.initSdkCenter(activity, initInfo, kkkInitInfo);
        // Set after SDK center init, so pay() called before init sees channelId 0.
        this.channelId = initInfo.getChanleId();
        // MM setup runs only when requested, after the SDK center init, and relies on the activity
        // field set at the top of this method.
        if (initInfo.isMMPay()) {
            this.initMmPurchase(activity);
        }

        // Success is reported with code 0 whatever the MM setup did, including when it showed its
        // failure toast.
        callBack.onFinish("初始化成功", 0);
    }

    /**
     * 三K 游戏登录
     * @param activity activity context
     * @param loginInfo 登录参数
     * @param callBack 登录回调接口
     */
    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // Login enables AppDeviceInfo and stamps loginTimestamp before the view appears; the
        // result goes through LoginCallbackHandler with the caller's callback.
        AppDeviceInfo.enabled = true;
        loginTimestamp = System.currentTimeMillis();
        SdkCenterManger.getInstance().showloginView(activity, new LoginCallbackHandler(this, activity, callBack));
    }

    @Override
    public void showFlowView(Activity activity, boolean show) {
        if (show) {
            SdkCenterManger.getInstance().controlFlowView(activity, true);
        } else {
            SdkCenterManger.getInstance().controlFlowView(activity, false);
        }

    }

    @Override
    public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {
    }

    protected void reportUid(String uid) {
        // Uploads the uid on a new thread that is not tracked.
        new Thread(new ThreeKUidUploadTask(this, uid)).start();
    }

    @Override
    public void setDebugMode(boolean debug) {
        // Debug mode is applied to both the SDK center and the local Logger.
        if (debug) {
            SdkCenterManger.getInstance().setDebuggable(true);
            Logger.debugEnabled = true;
        } else {
            SdkCenterManger.getInstance().setDebuggable(false);
            Logger.debugEnabled = false;
        }

    }

    void notifyLoginResult(int statusCode) {
        CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
        loginInfo.timestamp = "" + System.currentTimeMillis();
        loginInfo.statusCode = statusCode;
        // Uses the callback from the last call that stored one, such as login or relogin, so one
        // must be set before this runs.
        this.callBack.onFinish(loginInfo.toString(), loginInfo.statusCode);
    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    /**
     * 显示 UNION 充值界面
     */
    protected void launchUnionCharge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        KkkPayInfo payInfo = new KkkPayInfo();
        // UNION charges take the uid from the charge info rather than from cachedUid, and they
        // also pass the product id.
        payInfo.setUid(chargeInfo.getUid());
        // Whole units by integer division, as in launchChargeView.
        payInfo.setAmount(chargeInfo.getAmount() / 100);
        payInfo.setServerId(chargeInfo.getServerId());
        payInfo.setServerName(chargeInfo.getServerName());
        payInfo.setRoleId(chargeInfo.getRoleId());
        payInfo.setCallbackURL("http://platform.example/platform_api/?channel=3k&ac=notify");
        payInfo.setTimesTamp("" + System.currentTimeMillis());
        payInfo.setClientSecret(AppDeviceInfo.getAppKey(activity));
        payInfo.setCallbackInfo(chargeInfo.getOrderId());
        payInfo.setProducId(chargeInfo.getProductId());
        SdkCenterManger.getInstance().showChargeUNION(activity, payInfo);
    }

    @Override
    public void relogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        loginTimestamp = System.currentTimeMillis();
        // Unlike login, relogin leaves AppDeviceInfo.enabled unchanged and reports through
        // GameLoginCallback.
        SdkCenterManger.getInstance().showReloginView(activity, new GameLoginCallback(this, activity, callBack));
    }

    @Override
    public void onPause(Activity activity, CommonSdkCallBack callBack) {
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callBack) {
    }

    @Override
    public void setCallBack(CommonSdkCallBack callBack) {
    }

    @Override
    public void bindActivity(Activity activity, CommonSdkCallBack callBack) {
        // Like exit, getUserInfo and showUserCenter, this only stores the activity and callback
        // for later results.
        this.activity = activity;
        this.callBack = callBack;
    }

    protected void payWithMm(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // Orders one unit of the product under the server order id; the results arrive at
        // purchaseListener.
        this.purchase.order(activity, chargeInfo.getProductId(), 1, chargeInfo.getOrderId(), false, this.purchaseListener);
    }

    @Override
    public void showUserCenter(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

}
