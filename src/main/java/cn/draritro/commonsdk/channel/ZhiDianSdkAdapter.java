/*
 * Connects the common SdkChannel interface to the ZhiDianManager channel SDK. init registers the
 * init and login listeners, and login and logout open the SDK's screens. The listeners call back
 * into this adapter through its stored activity, callback and userId. Server verification goes
 * through postUserData, whose reply reaches ZhiDianLoginHandler on the handler's thread. Reporting
 * and data submission run on new threads through SdkApiClient.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.api.SdkChannel;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.AppDeviceInfo;
import cn.draritro.commonsdk.util.MiscUtil;

import com.zhidian.gamesdk.listener.ILoginListener;
import com.zhidian.gamesdk.listener.InitListener;
import com.zhidian.gamesdk.manager.Menu;
import com.zhidian.gamesdk.manager.ZhiDianManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiDianSdkAdapter implements SdkChannel {

    Activity activity;
    /**
     * Read by the listeners and the login handler. It is set by most entry points, but not by pay,
     * destroy or showFlowView.
     */
    CommonSdkCallBack callBack;
    // 通用信息，主要用于登录成功后保存，这样就不用传进来了
    String userId = null;
    /**
     * Static, so a single account-switch callback is kept for all instances.
     */
    private static CommonSdkCallBack sdkCallBack;

    /**
     * Login start time in ms, set in login. The extend-data task turns the difference into
     * seconds.
     */
    static long lastLoginTime = 0;

    /**
     * Menu entries for the floating button that is shown once init succeeds.
     */
    Menu[] menus = {Menu.CENTER, Menu.FORUM, Menu.CUSTOMSERVER, Menu.PAYHISTORY, Menu.STRATEGY, Menu.PURSE};

    @Override
    public void getUserInfo(final Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void setCallBack(CommonSdkCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void relogin(Activity activity, final CommonSdkLoginInfo loginInfo,
                        CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        login(activity, loginInfo, callBack);
    }

    @Override
    public void destroy(Activity activity) {
        this.activity = activity;
        // The exit listener only logs, so destroy gives the game no result.
        ZhiDianManager.exit(activity, new ZhiDianExitListener(this));
    }

    @Override
    public void bindActivity(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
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
        // The (int) cast drops any fractional part of the amount divided by 100.
        ZhiDianManager
                .customPay(activity, (int) MiscUtil.divide(payInfo.getAmount(), 100.0), payInfo.getOrderId());
    }

    @Override
    public void onPause(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void showUserCenter(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void setAccountSwitchCallBack(final CommonSdkCallBack callBack) {
        this.sdkCallBack = callBack;
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        ZhiDianManager.logout(activity, new ZhiDianLogoutCallback(this));

    }

    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity activity) {
        // Returns the string "null" when userId is null or empty. Otherwise it returns the
        // server's order_id, or Java null when the reply is empty, unparsable or has no order_id.
        String orderId = null;
        if (TextUtils.isEmpty(userId)) {
            orderId = "null";
        } else {
            info.setUid(userId);
            SdkApiClient apiClient = SdkApiClient.getInstance(activity);
            String json = apiClient.createOrder(info, "y6");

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
        this.callBack = callBack;
        // A null initInfo fails at once with -1, and the SDK is not initialised.
        if (initInfo == null) {
            callBack.onFinish("初始化失败,CommonSdkInitInfo为空",
                    -1);
        } else {
            // Orientation is 0 for landscape and 1 for portrait. The same login listener instance
            // is also given to showLogin.
            ZhiDianManager.init(activity, initInfo.isLandScape() ? 0 : 1, initListener,
                    loginListener);
        }
    }

    @Override
    public void setDebugMode(boolean isDebug) {
    }

    // 智点内部登录逻辑
    @Override
    public void login(final Activity activity, CommonSdkLoginInfo info,
                      final CommonSdkCallBack callBack) {
        this.callBack = callBack;
        this.activity = activity;
        AppDeviceInfo.enabled = true;
        // Recorded before the login screen opens, so extend-data reports measure time from the
        // login request.
        lastLoginTime = System.currentTimeMillis();
        ZhiDianManager.showLogin(activity, loginListener);

    }

    @Override
    public void showFlowView(Activity activity, boolean isShow) {
        this.activity = activity;
    }


    protected void reportUserLogin(final String uid) {
        new Thread(new ZhiDianReportLoginTask(this, uid)).start();

    }

    @Override
    public void reportEvent(int status) {
        new Thread(new ZhiDianReportStatusTask(this, status)).start();

    }

    /**
     * Builds only a status code and a timestamp. If no callback has been stored, the result is
     * dropped.
     */
    void notifyLoginResult(int statusCode) {
        CommonBackLoginInfo backLoginInfo = new CommonBackLoginInfo();
        backLoginInfo.statusCode = statusCode;
        backLoginInfo.timestamp = "" + System.currentTimeMillis();
        if (callBack != null) {
            callBack.onFinish(backLoginInfo.toString(), backLoginInfo.statusCode);
        }

    }

    @Override
    public void submitExtendData(Activity activity,
                                 CommonSdkExtendData commonSdkExtendData) {
        new Thread(new ZhiDianExtendDataTask(this, commonSdkExtendData, activity)).start();
    }

    /**
     * Created while the adapter is constructed, so it binds to that thread's looper, and
     * handleMessage runs on that thread. Constructing the adapter on a thread without a looper
     * throws.
     */
    Handler handler = new ZhiDianLoginHandler(this);

    /**
     * post请求，分别传递sign userId channelId，通过handler拿到json串进行处理获得服务器验证结果
     */
    void postUserData(final String userId, final String sign) {
        new Thread(new ZhiDianPostUserDataTask(this, userId, sign)).start();
    }

    /**
     * 登录监听器
     */
    private ILoginListener loginListener = new ZhiDianLoginListener(this);

    private InitListener initListener = new ZhiDianInitListener(this);
}
