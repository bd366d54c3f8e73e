/*
 * Connects the common channel interface to JodoPlaySDKManager. init loads the pay config into
 * extParams and starts the SDK. login opens the login or change-account view, pay builds a
 * JodoPayInfo, and createOrder asks the backend for an order id. One activity and one callBack are
 * kept, and almost every entry point overwrites them, so the last caller's callback gets later
 * login and charge results. init must run before pay, because pay reads extParams[1].
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Handler;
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
import cn.draritro.commonsdk.util.MiscUtil;

import com.jodo.paysdk.JodoPlaySDKManager;
import com.jodo.paysdk.interfaces.LoginCallbackListener;
import com.jodo.paysdk.model.JodoPayInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JodoAdapter implements SdkChannel {
    Activity activity;

    CommonSdkCallBack callBack;

    /**
     * Read by createOrder, JodoLoginHandler and JodoRoleUploadTask. While it is null or empty,
     * createOrder returns the string "null" and role upload is skipped.
     */
    String uid = null;

    /**
     * Static so background tasks can read it without an instance. login resets it, and
     * JodoRoleUploadTask reports the seconds elapsed since then.
     */
    static long loginTimeMillis = 0;

    /**
     * Pay config from AppDeviceInfo.getJodoPayConfig. init will not start the SDK when it is null
     * or empty, and pay sends element 1 as the order's ext value.
     */
    String[] extParams;

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs this adapter.
     */
    Handler handler = new JodoLoginHandler(this);

    /**
     * The same listener instance serves both the login view and the change-account view.
     */
    private LoginCallbackListener loginListener = new JodoLoginListener(this);

    /**
     * Reports -1 when info is null or the pay config is missing. Otherwise JodoInitListener
     * reports the SDK's answer later. activity and callBack are stored before these checks, so
     * they are kept even on failure.
     */
    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        extParams = AppDeviceInfo.getJodoPayConfig(activity);
        if (info == null) {
            callBack.onFinish("初始化失败,CommonSdkInitInfo为空", -1);
        } else {
            if (extParams != null && extParams.length > 0) {
                JodoPlaySDKManager.initSDK(activity, new JodoInitListener(this, callBack));
            } else {
                callBack.onFinish("初始化失败,参数为空", -1);
            }
        }
    }

    /**
     * When the SDK already has a logged-in user, the change-account view opens instead of the
     * login view. The login time is stamped first, so extend-data uploads measure from this call.
     */
    @Override
    public void login(Activity activity, CommonSdkLoginInfo info, CommonSdkCallBack callBack) {
        this.callBack = callBack;
        this.activity = activity;
        AppDeviceInfo.enabled = true;
        loginTimeMillis = System.currentTimeMillis();
        if (JodoPlaySDKManager.isLogin(activity)) {
            JodoPlaySDKManager.showChangeAccountView(activity, loginListener);
        } else {
            JodoPlaySDKManager.showLoginView(activity, loginListener);
        }
    }

    /**
     * Sends status 0 with a completion description. With no callBack set, the result is dropped.
     */
    protected void notifyChargeSuccess() {
        CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
        backChargeInfo.statusCode = 0;
        backChargeInfo.desc = "充值流程完成";
        if (callBack != null) {
            callBack.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
        }
    }

    /**
     * Same shape as notifyChargeSuccess but with status -2, which callers see as an unfinished
     * charge.
     */
    protected void notifyChargeFailed() {
        CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
        backChargeInfo.statusCode = -2;
        backChargeInfo.desc = "充值流程未完成";
        if (callBack != null) {
            callBack.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
        }
    }

    @Override
    public void showFlowView(Activity activity, boolean isOpen) {
        this.activity = activity;
    }

    @Override
    public void setDebugMode(boolean isDebuggable) {

    }

    /**
     * Refuses with -1 when the SDK reports no login. Role level falls back to 15 when it is empty
     * or not an integer: "abc" gives 15, while "32" gives 32.
     */
    @Override
    public void pay(Activity activity, CommonSdkChargeInfo info, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        if (!JodoPlaySDKManager.isLogin(activity)) {
            callBack.onFinish("请先登录", -1);
        } else {
            JodoPayInfo jodoPayInfo = new JodoPayInfo();
            jodoPayInfo.setServerid(info.getServerId());
            jodoPayInfo.setServername(info.getServerName());
            jodoPayInfo.setRolename(info.getRoleName());
            if (TextUtils.isEmpty(info.getRoleLevel())) {
                jodoPayInfo.setRolelevel(15);
            } else {
                try {
                    jodoPayInfo.setRolelevel(Integer.parseInt(info.getRoleLevel()));
                } catch (Exception e) {
                    jodoPayInfo.setRolelevel(15);
                }
            }
            // Only a positive amount sets the fixed-price flag. Zero or negative leaves it
            // untouched.
            if (info.getAmount() > 0) {
                jodoPayInfo.setPriceFixed(true);
            }
            // The amount is divided by 100 and the int cast drops any fraction, so a quotient of
            // 6.5 sends price 6.
            jodoPayInfo.setPrice((int) MiscUtil.divide(info.getAmount(), 100.0));
            jodoPayInfo.setExt(extParams[1]);
            jodoPayInfo.setCporderid(info.getOrderId());
            JodoPlaySDKManager.showPayView(activity, jodoPayInfo, new JodoPayListener(this));
        }

    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {

        new Thread(new JodoRoleUploadTask(this, extendData, activity)).start();
    }

    /**
     * Writes the shared callBack field, so this callback also receives login and charge results
     * until another entry point replaces it.
     */
    @Override
    public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 获取订单号
     *
     * @return orderId
     */
    @Override
    public String createOrder(CommonSdkChargeInfo info, Activity activity) {
        String orderId = null;
        // Without a uid, the literal string "null" is returned and no request is made.
        if (TextUtils.isEmpty(uid)) {
            orderId = "null";
        } else {
            info.setUid(uid);
            // The uid is written into info before the request, so the backend order carries this
            // user.
            String resultStr = SdkApiClient.getInstance(activity).createOrder(info, "jodo");
            try {
                if (!TextUtils.isEmpty(resultStr)) {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    // getString throws when order_id is absent. The catch then leaves orderId
                    // null, the same as an empty response does.
                    orderId = jsonObject.getString("order_id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return orderId;
    }

    /**
     * The result holds only the status code and the current time in milliseconds as a string.
     * Nothing is sent when callBack is null.
     */
    void notifyLoginResult(int code) {
        CommonBackLoginInfo backLoginInfo = new CommonBackLoginInfo();
        backLoginInfo.statusCode = code;
        backLoginInfo.timestamp = "" + System.currentTimeMillis();
        if (callBack != null) {
            callBack.onFinish(backLoginInfo.toString(), backLoginInfo.statusCode);
        }
    }

    void checkLoginAsync(String id) {
        new Thread(new JodoCheckLoginTask(this, id)).start();
    }

    @Override
    public void reportEvent(int eventType) {
        new Thread(new JodoLoginResultTask(this, eventType)).start();
    }

    @Override
    public void showUserCenter(Activity activity, CommonSdkCallBack callBack) {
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
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void setCallBack(CommonSdkCallBack callback) {
        this.callBack = callback;
    }

    /**
     * Simply repeats login, which performs the same two assignments itself.
     */
    @Override
    public void relogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        login(activity, commonSdkLoginInfo, callBack);
    }

    @Override
    public void onPause(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
    }

    @Override
    public void exit(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
    }

    @Override
    public void destroy(Activity activity) {
        this.activity = activity;
    }


}
