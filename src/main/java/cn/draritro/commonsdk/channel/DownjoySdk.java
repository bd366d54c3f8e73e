/*
 * Adapts the Downjoy library to the SdkChannel interface. Calls that take an activity and a
 * callback store them in the activity and callBack fields, and the listener classes later read
 * these through their sdk reference to report login, charge and exit results, so the most recent
 * such call decides which callback receives them. init must run first, because it builds the
 * Downjoy instance that the other methods fetch with the no-argument getInstance(). Login, role
 * data and event reports run on new threads through the task classes, which share loginStartTime
 * and userId through static fields.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.api.SdkChannel;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackExitInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.AppDeviceInfo;

import com.downjoy.Downjoy;

import org.json.JSONException;
import org.json.JSONObject;

public class DownjoySdk implements SdkChannel {

    /**
     * Static, so it is shared by every instance and DownjoyExtendDataTask can read it to work out
     * seconds since login.
     */
    static long loginStartTime = 0;

    /**
     * Set by most entry points; ReportLoginTask and LoginTypeTask build their API client from it,
     * and DownjoyLoginListener passes it to LoginHelper.
     */
    Activity activity;

    /**
     * A single slot, overwritten by showUserCenter, bindActivity, getUserInfo, relogin, exit,
     * setAccountSwitchCallBack, login and pay. The notify methods and backToGame dereference it
     * without a null check, so one of these calls must have run before any Downjoy result arrives.
     */
    CommonSdkCallBack callBack;

    /**
     * Status -2 means the charge flow did not finish; DownjoyPaymentListener sends it for both
     * onError and onPaymentError.
     */
    protected void notifyChargeIncomplete() {
        CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
        backChargeInfo.statusCode = -2;
        backChargeInfo.desc = "充值流程未完成";
        callBack.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
    }

    protected void notifyChargeSuccess() {
        CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
        backChargeInfo.statusCode = 0;
        backChargeInfo.desc = "充值流程完成";
        callBack.onFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack resultCallBack) {
        // Unlike the other entry points, this leaves activity and callBack unchanged;
        // LogoutListener reports 0 or -1 straight to resultCallBack.
        Downjoy.getInstance().logout(activity, new LogoutListener(this,resultCallBack));
    }

    @Override
    public void onPause(Activity activity, CommonSdkCallBack resultCallBack) {
    }

    @Override
    public void showUserCenter(Activity activity, CommonSdkCallBack resultCallBack) {
        this.activity = activity;
        this.callBack = resultCallBack;
        Downjoy.getInstance().openMemberCenterDialog(activity, new MemberCenterListener(this));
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
        Downjoy.getInstance().getInfo(activity, new UserInfoListener(this));
    }

    @Override
    public void relogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack resultCallBack) {
        this.activity = activity;
        this.callBack = resultCallBack;
        login(activity, loginInfo, resultCallBack);
    }

    /**
     * The argument is ignored; callBack is set only by the other entry points.
     */
    @Override
    public void setCallBack(CommonSdkCallBack resultCallBack) {

    }

    @Override
    public void setDebugMode(boolean enabled) {
    }

    @Override
    public void showFlowView(Activity activity, boolean enabled) {
        // true resumes the library for this activity; false pauses it.
        if (enabled) {
            Downjoy.getInstance().resume(activity);
        } else {
            Downjoy.getInstance().pause();
        }
    }

    @Override
    public void destroy(Activity activity) {
        //SDK销毁方法
        if (Downjoy.getInstance() != null) {
            // This is the only Downjoy call here guarded by a null check on the instance.
            Downjoy.getInstance().destroy();
        }
    }

    @Override
    public void exit(Activity activity, CommonSdkCallBack resultCallBack) {
        this.activity = activity;
        this.callBack = resultCallBack;
    }

    @Override
    public void setAccountSwitchCallBack(CommonSdkCallBack resultCallBack) {
        // Stored in the shared callBack, so MemberCenterListener's switch-account result goes here
        // only until login, pay or another entry point replaces it.
        this.callBack = resultCallBack;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo sdkInitInfo, CommonSdkCallBack resultCallBack) {
        this.activity = activity;
        //初始化
        String[] downjoySDKMetaData = AppDeviceInfo.getFullConfig(activity);

        // A null result reports -1 and builds no Downjoy instance. Otherwise the array must hold
        // at least four entries, which are passed below in the order 2, 0, 3, 1.
        if (downjoySDKMetaData == null) {
            //初始化失败
            resultCallBack.onFinish("初始化失败", -1);
        } else {
            Downjoy downjoy = Downjoy.getInstance(activity, downjoySDKMetaData[2], downjoySDKMetaData[0], downjoySDKMetaData[3], downjoySDKMetaData[1]);

            // The initial 2 is always replaced: values 0 to 7 pass through unchanged and anything
            // else becomes 0, so a getLocation() of 9 gives 0.
            int location = 2;

            switch (sdkInitInfo.getLocation()) {
                case 0: {
                    location = 0;
                    break;
                }
                case 1: {
                    location = 1;
                    break;
                }
                case 2: {
                    location = 2;
                    break;
                }
                case 3: {
                    location = 3;
                    break;
                }
                case 4: {
                    location = 4;
                    break;
                }
                case 5: {
                    location = 5;
                    break;
                }
                case 6: {
                    location = 6;
                    break;
                }
                case 7: {
                    location = 7;
                    break;
                }
                default: {
                    location = 0;
                    break;
                }
            }

            //激活悬浮面板
            downjoy.setInitLocation(location);
            Downjoy.getInstance().showDownjoyIconAfterLogined(true);
            // Restart on account switch is enabled here; both DownjoyLoginListener and
            // MemberCenterListener override onSwitchAccountAndRestart.
            downjoy.setRestartOnSwitchAccount(true);

            //初始化成功
            resultCallBack.onFinish("初始化成功", 0);
        }
    }


    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack resultCallBack) {
        this.activity = activity;
        this.callBack = resultCallBack;

        // DownjoyExtendDataTask sets this flag to true again after it submits role data.
        AppDeviceInfo.enabled = true;

        //记当登录开始时间
        loginStartTime = System.currentTimeMillis();

        Downjoy.getInstance().openLoginDialog(activity, new DownjoyLoginListener(this));
    }

    /**
     * Static so the login listener, createOrder and the report tasks share one value. It is null
     * until a login succeeds, and while it is empty createOrder returns "null".
     */
    static String userId;


    /**
     * Sends status -1 with the current time in milliseconds as a string; used for both login error
     * callbacks.
     */
    void notifyLoginFailed() {
        CommonBackLoginInfo ret = new CommonBackLoginInfo();
        ret.timestamp = System.currentTimeMillis() + "";
        ret.statusCode = -1;
        callBack.onFinish(ret.toString(),
                ret.statusCode);
    }

    protected void reportLogin(final String userId) {
        // Runs on a new thread that has its own Looper; the result of reportLogin is not used.
        new Thread(new ReportLoginTask(this,userId)).start();
    }


    /**
     * Called by MemberCenterListener when the member center closes or reports an error; the result
     * goes to the shared callBack.
     */
    void backToGame(){

        CommonBackExitInfo backExitInfo = new CommonBackExitInfo();
        // 0 表示切换账号，-1表示普通退出
        backExitInfo.which = -1;
        backExitInfo.label = "回到游戏";

        callBack.onFinish(backExitInfo.toString(), backExitInfo.which);
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // When no user is logged in, this returns the four-character string "null", not a null
        // reference. An empty response or one without a parsable order_id returns a real null, and
        // a response {"order_id":"A1"} returns "A1".
        if(TextUtils.isEmpty(DownjoySdk.userId)) {
            return "null";
        } else {
            // Writes the logged-in id into the caller's chargeInfo before it is sent.
            chargeInfo.setUid(DownjoySdk.userId);
            String result = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "dangle");
            String orderId = null;
            if(!TextUtils.isEmpty(result)) {
                try {
                    orderId = (new JSONObject(result)).getString("order_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return orderId;
        }
    }

    @Override
    public void reportEvent(final int type) {
        // Sends DownjoySdk.userId as it stands, which is null before any login succeeds; no check
        // is made here.
        new Thread(new LoginTypeTask(this,type)).start();
    }

    @Override
    public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {

        // The task gets the activity passed in here, not the stored activity field.
        new Thread(new DownjoyExtendDataTask(this,activity,extendData)).start();
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack resultCallBack) {

        this.activity = activity;
        this.callBack = resultCallBack;
        startPayment(activity,chargeInfo,resultCallBack);
    }

    /**
     * Integer division by 100 drops any remainder, so an amount of 650 passes 6 and 99 passes 0.
     * Payment outcomes arrive at DownjoyPaymentListener, which reports to the callBack that pay
     * stored.
     */
    protected void startPayment(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack resultCallBack) {
        //元为单位
        Downjoy.getInstance().openPaymentDialog(activity, chargeInfo.getAmount() / 100, chargeInfo.getProductName(),chargeInfo.getCallBackInfo(), new DownjoyPaymentListener(this));
    }
}
