/*
 * Adapts the Fanyue library to the SdkChannel interface. init creates the FanyueManager that
 * login, pay, showFlowView and destroy dereference, so it must run first. Login and payment
 * results come back asynchronously as messages to a FanyueHandler built with this instance; it
 * writes loginInfo and userId here and calls the notify methods, which send to callBack, the slot
 * most entry points overwrite. Reports and role data go to new threads through the task classes,
 * which read userId, activity and the static loginStartTime.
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

import com.fanyue.fygamesdk.FanyueManager;
import com.fanyue.fygamesdk.LoginCallbackInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class FanyueSdk implements SdkChannel {
    /**
     * Overwritten by most entry points; the notify methods skip reporting while it is null.
     */
    CommonSdkCallBack callBack;
    // 初始化管理器
    private FanyueManager manager;
    /**
     * Set by FanyueHandler after a login with resultCode 0. Until then it stays null, so
     * createOrder returns "null" and FanyueTypeTask and FanyueRoleLoginTask skip their reports.
     */
    String userId=null;
    // 登录回调信息
    LoginCallbackInfo loginInfo = null;

    /**
     * Handler's no-argument constructor binds to the Looper of the thread that constructs this
     * object, so that thread must have a Looper, and login and payment messages are handled on it.
     */
    private Handler handler = new FanyueHandler(this);
    /**
     * setAccountSwitchCallBack writes only this static field, not callBack, so callbacks registered that
     * way are not used by the notify methods.
     */
    private static CommonSdkCallBack staticCallBack;
    /**
     * Static so FanyueRoleLoginTask can compute seconds since the last login call; it is 0 until
     * login runs.
     */
    static long loginStartTime = 0;
    Activity activity;



    /**
     * Like onPause, showUserCenter, bindActivity, getUserInfo and exit, this only records the
     * activity and callback; no Fanyue call is made and no result is sent.
     */
    @Override
    public void logout(Activity activity, CommonSdkCallBack resultCallBack) {
        this.activity = activity;
        this.callBack = resultCallBack;
    }

    @Override
    public void onPause(Activity activity, CommonSdkCallBack resultCallBack) {
        this.activity = activity;
        this.callBack = resultCallBack;
    }

    @Override
    public void showUserCenter(Activity activity, CommonSdkCallBack resultCallBack) {
        this.activity = activity;
        this.callBack = resultCallBack;
    }

    @Override
    public void bindActivity(Activity activity, CommonSdkCallBack resultCallBack) {
        this.activity = activity;
        this.callBack = resultCallBack;
    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack resultCallBack) {
        this.activity = activity;
        this.callBack = resultCallBack;

    }

    @Override
    public void relogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack resultCallBack) {
        this.activity = activity;
        this.callBack = resultCallBack;
        login(activity, loginInfo, resultCallBack);
    }

    @Override
    public void setCallBack(CommonSdkCallBack resultCallBack) {
        // Replaces the shared slot that the notify methods report to.
        this.callBack = resultCallBack;
    }

    @Override
    public void setDebugMode(boolean enabled) {
    }

    @Override
    public void showFlowView(Activity activity, boolean enabled) {
        this.activity = activity;
        // Requires init first, because manager is only assigned there.
        if (enabled) {
            manager.addFloatView(activity, 0, 255);
        } else {
            manager.removeFloatView();
        }
    }

    @Override
    public void destroy(Activity activity) {
        this.activity = activity;
        // Also depends on manager, which only init assigns.
        manager.recycle();
    }

    @Override
    public void exit(Activity activity, CommonSdkCallBack resultCallBack) {
        this.activity = activity;
        this.callBack = resultCallBack;
    }

    @Override
    public void setAccountSwitchCallBack(CommonSdkCallBack resultCallBack) {
        staticCallBack = resultCallBack;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo sdkInitInfo, CommonSdkCallBack resultCallBack) {
        this.activity = activity;
        this.callBack = resultCallBack;

        // Success is reported unconditionally; getInstance is the only setup step.
        manager = FanyueManager.getInstance(activity);
        //初始化
        resultCallBack.onFinish("初始化完成", 0);
    }

    /**
     * Sends a login result carrying statusCode and the current time in milliseconds. FanyueHandler
     * uses -1 for a failed login and -3 for a -2 result when no userId is stored.
     */
    void notifyLoginResult(int statusCode) {
        CommonBackLoginInfo ret = new CommonBackLoginInfo();
        ret.statusCode = statusCode;
        ret.timestamp = System.currentTimeMillis() + "";
        if (callBack != null) {
            callBack.onFinish(ret.toString(), ret.statusCode);
        }
    }

    protected void reportLogin(String userId) {
        // FanyueReportTask runs on a new thread, which ends once its report has been sent.
        new Thread(new FanyueReportTask(this, userId)).start();
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack resultCallBack) {
        this.callBack = resultCallBack;
        this.activity = activity;

        AppDeviceInfo.enabled = true;

        // 记录登录开始时间
        loginStartTime = System.currentTimeMillis();

        // 0x1201 is 4609, the message code FanyueHandler treats as a login result.
        manager.showLoginView(handler, 0x1201);
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // An empty userId returns the string "null", while an empty response or JSON without
        // order_id returns a real null.
        if(TextUtils.isEmpty(userId)) {
            return "null";
        } else {
            chargeInfo.setUid(userId);
            String result = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "fanyue");
            String orderId = null;
            try {
                if(!TextUtils.isEmpty(result)) {
                    orderId = (new JSONObject(result)).getString("order_id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return orderId;
        }
    }

    /**
     * Static and not part of the interface. Null extendData does nothing, and a non-numeric server
     * id throws NumberFormatException to the caller.
     */
    public static void createRole(Activity activity, CommonSdkExtendData extendData) {
        if(extendData!=null) {
            FanyueManager.getInstance(activity).gameRoleCreate(Integer.parseInt(extendData.getServceId()),
                    extendData.getServceName(),
                    extendData.getRoleId(),
                    extendData.getRoleName());
        }
    }

    @Override
    public void reportEvent(final int type) {
        // FanyueTypeTask skips the report while no user is logged in.
        new Thread(new FanyueTypeTask(this, type)).start();
    }

    @Override
    public void submitExtendData(final Activity activity, CommonSdkExtendData extendData) {
        // extendData may be null; the task then skips both reports but still sets
        // AppDeviceInfo.enabled.
        new Thread(new FanyueRoleLoginTask(this, extendData, activity)).start();
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack resultCallBack) {
        this.activity = activity;
        this.callBack = resultCallBack;

        // All five role fields must be non-empty; otherwise -1 goes straight to resultCallBack and
        // no pay view opens.
        if (TextUtils.isEmpty(chargeInfo.getServerId())
                || TextUtils.isEmpty(chargeInfo.getServerName())
                || TextUtils.isEmpty(chargeInfo.getRoleId())
                || TextUtils.isEmpty(chargeInfo.getRoleName())
                || TextUtils.isEmpty(chargeInfo.getRoleLevel())) {

            resultCallBack.onFinish("充值角色参数错误", -1);

        } else {
            // The two branches differ only in the boolean passed after the amount: false for an
            // amount of 0, where amount / 100 is also 0, and true otherwise.
            if (chargeInfo.getAmount() == 0) {
                try {
                    // 显示支付界面
                    int payType = 4610;
                    // Integer.valueOf throws on a non-numeric server id or role level, and the
                    // catch turns any exception into status -2. The 4610 code is what
                    // FanyueHandler reads as a payment result.
                    manager.showPayView(Integer.valueOf(chargeInfo.getServerId()), chargeInfo.getServerName(),
                            chargeInfo.getRoleId(), chargeInfo.getRoleName(),
                            Integer.valueOf(chargeInfo.getRoleLevel()), payType, handler, chargeInfo.getAmount() / 100,
                            false,chargeInfo.getCallBackInfo());
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyChargeIncomplete();
                }

            } else {
                try {
                    // 显示支付界面
                    int payType = 4610;
                    // Integer division by 100, so an amount of 1,250 gives 12.
                    int denomination = chargeInfo.getAmount() / 100;
                    manager.showPayView(Integer.valueOf(chargeInfo.getServerId()), chargeInfo.getServerName(),
                            chargeInfo.getRoleId(), chargeInfo.getRoleName(),
                            Integer.valueOf(chargeInfo.getRoleLevel()), payType, handler, denomination, true,
                            chargeInfo.getCallBackInfo());
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyChargeIncomplete();
                }
            }
        }
    }

    /**
     * Status -2; sent by FanyueHandler for a nonzero payment status and by pay when opening the
     * pay view throws.
     */
    protected void notifyChargeIncomplete() {
        CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
        backChargeInfo.statusCode = -2;
        backChargeInfo.desc = "充值流程未完成";
        if (callBack != null) {
            callBack.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
        }
    }

    /**
     * Status 0; sent only by FanyueHandler when the payment statusCode is 0.
     */
    protected void notifyChargeSuccess() {
        CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
        backChargeInfo.statusCode = 0;
        backChargeInfo.desc = "充值流程完成";
        if (callBack != null) {
            callBack.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
        }
    }

}
