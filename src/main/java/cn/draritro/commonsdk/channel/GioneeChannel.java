/*
 * Adapts the Gionee game platform to the common SdkChannel interface. init starts GnCommplatform
 * and places its floating box, and login or relogin opens the platform login, after which
 * GioneeLoginListener or GioneeSwitchLoginListener stores the account id in the static userId.
 * createOrder registers the order through SdkApiClient and keeps its submit_time, and startPay
 * sends that time with the order number to AmigoPayer. Pay results come back through
 * GioneePayCallback and PayResultHandler into onPaySuccess or onPayIncomplete, which answer the
 * callback saved by the latest pay call. Reports run on new threads through the Gionee*Task
 * classes, which read userId, activity and loginStartTime from here.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.gionee.gsp.AmigoPayer;
import com.gionee.gsp.GnCommplatform;
import com.gionee.gsp.GnEFloatingBoxPositionModel;
import com.gionee.gsp.GnEType;
import com.gionee.gsp.GnException;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GioneeChannel implements SdkChannel {
    /**
     * 金立账户登录ID
     */
    static String userId;
    /**
     * 订单提交的时间
     */
    private String submitTime;
    /**
     * Latest activity handed to any entry point. createOrder, GioneeEventTask and
     * GioneeUserReportTask read it, so init or login must have set it first.
     */
    Activity activity;
    /**
     * 登录及支付的回调
     */
    CommonSdkCallBack callback;
    /**
     * 登录开始的时间
     */
    static long loginStartTime = 0;
    private static CommonSdkCallBack globalCallback;
    @Override
    public void destroy(Activity activity) {

    }

    @Override
    public void exit(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo,Activity activity) {
        // The result is the literal text "null" when no user is logged in. It is a real null when
        // the response is empty or lacks a field, and otherwise it is the returned out_order_no.
        String out_order_no = null;
        if(TextUtils.isEmpty(userId)){
            out_order_no="null";
        }else{
            // Stamps the order with the Gionee id before the request, so the uid goes out with
            // chargeInfo.
            chargeInfo.setUid(userId);
            try{
                HashMap<String,String> params = new HashMap<>();
                params.put("user_id",URLEncoder.encode(userId));
                params.put("deliver_type","1");
                // expire_time and submit_time both take the same 14-digit local timestamp. The
                // user id and product name are URL-encoded.
                params.put("expire_time",currentTimestamp());
                params.put("subject",URLEncoder.encode(chargeInfo.getProductName()));
                params.put("api_key",AppDeviceInfo.getAppKey(activity));
                params.put("submit_time",currentTimestamp());
                // Uses this.activity rather than the parameter; the parameter only supplies the
                // app key.
                String response = SdkApiClient.getInstance(this.activity).createOrderWithParams(params,chargeInfo);
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = new JSONObject(response);
                    // Kept for startPay, which must send the same submit_time with the order
                    // number. getString throws when a field is missing, which leaves out_order_no
                    // null.
                    submitTime = jsonObject.getString("submit_time");
                    out_order_no = jsonObject.getString("out_order_no");
                }
            }catch(JSONException e){
                e.printStackTrace();
            }
        }
        return out_order_no;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        startPay(activity, chargeInfo);
    }

    @Override
    public void setDebugMode(boolean b) {

    }

    @Override
    public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo,CommonSdkCallBack callback) {
        this.activity = activity;
        // Starts the platform with the app key. The callback below reports success straight away
        // without waiting on the platform.
        GnCommplatform.getInstance(this.activity).init(this.activity,GnEType.GAME, AppDeviceInfo.getAppKey(activity));
        applyFloatingBoxPosition(initInfo);
        callback.onFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        // Recorded before the login UI opens, so the extend-data duration includes the time spent
        // logging in.
        loginStartTime=System.currentTimeMillis();
        AppDeviceInfo.enabled = true;
        GnCommplatform.getInstance(this.activity).loginAccount(this.activity,111,true,new GioneeLoginListener(this));
    }

    @Override
    public void showFlowView(Activity activity, boolean show) {

    }

    @Override
    public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {
        globalCallback = callBack;
    }

    /**
     * 登录成功后上报用户ID
     */
    protected void reportLogin(final String userId){
        // Runs on a new thread so the SdkApiClient call stays off the caller's thread. The task
        // reads this channel's activity when it runs.
        new Thread(new GioneeUserReportTask(this, userId)).start();
    }

    /**
     * 事件上报
     */
    @Override
    public void reportEvent(final int eventType){
        new Thread(new GioneeEventTask(this, eventType)).start();
    }

    /**
     * 提交扩展数据
     */
    @Override
    public void submitExtendData(final Activity activity, final CommonSdkExtendData data) {
        new Thread(new GioneeExtendDataTask(this, activity, data)).start();
    }

    // 状态码为6000或6003时不回调支付结果
    final boolean isPayPending(String stateCode) {
        // The literal comes first, so a null stateCode gives false here instead of throwing.
        return "6000".equals(stateCode) || "6003".equals(stateCode);
    }

    /**
     * 当前时间，格式为yyyyMMddHHmmss
     */
    public static String currentTimestamp() {
        Date nowTime = new Date();
        // Builds a new formatter on each call, using the device's default time zone and locale.
        // The pattern gives 14 digits, from the year down to the seconds.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return timeFormat.format(nowTime);
    }

    private void applyFloatingBoxPosition(CommonSdkInitInfo initInfo) {
        // Only location codes 0, 3, 2 and 5 move the floating box. Any other value makes no
        // positioning call.
        switch (initInfo.getLocation()) {
            case 0:
                GnCommplatform.getInstance(this.activity).setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.LEFT_TOP);
                break;

            case 3:
                GnCommplatform.getInstance(this.activity).setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.RIGHT_TOP);
                break;

            case 2:
                GnCommplatform.getInstance(this.activity).setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.LEFT_BOTTOM);
                break;

            case 5:
                GnCommplatform.getInstance(this.activity).setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.RIGHT_BOTTOM);
                break;

            default:
                break;
        }
    }

    /**
     * PayResultHandler binds to the Looper of the thread that constructs this channel, so that
     * thread must have a Looper, and pay results are handled there.
     */
    Handler payHandler = new PayResultHandler(this);
    protected void startPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api_key", AppDeviceInfo.getAppKey(activity));
            jsonObject.put("out_order_no", chargeInfo.getOrderId());
            // submitTime comes from the latest createOrder. If none ran it is null, and org.json's
            // put then drops the key instead of storing null.
            jsonObject.put("submit_time", submitTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The icon is looked up by resource name at run time. getIdentifier returns 0 when the
        // host app has no drawable named pay_icon.
        int resourceId = activity.getResources().getIdentifier("pay_icon", "drawable", activity.getPackageName());
        Bitmap logoBmp = BitmapFactory.decodeResource(activity.getResources(), resourceId);
        AmigoPayer payer = new AmigoPayer(activity);

        GioneePayCallback cb = new GioneePayCallback(this, payer);
        try {
            // A GnException here is only printed, so the caller's callback then receives no pay
            // result.
            payer.pay(jsonObject.toString(), cb, logoBmp);
        } catch (GnException e) {
            e.printStackTrace();
        }
    }
    /**
     * Reached through PayResultHandler for state 9000. It answers the callback saved by the last
     * pay call with status 0.
     */
    protected void onPaySuccess() {
        CommonBackChargeInfo info = new CommonBackChargeInfo();
        info.statusCode = 0;
        info.desc = "充值流程完成";
        callback.onFinish(info.toString(), info.statusCode);
    }
    /**
     * Status -2 is used for every Gionee state that is neither 9000 nor pending.
     */
    protected void onPayIncomplete() {
        CommonBackChargeInfo info = new CommonBackChargeInfo();
        info.statusCode = -2;
        info.desc = "充值流程未完成";
        callback.onFinish(info.toString(), info.statusCode);
    }
    /**
     * The status comes from the listeners: 2 for a cancel and -1 for an error. The timestamp is
     * the current millisecond time written as text.
     */
    void onLoginFailed(int statusCode) {
        CommonBackLoginInfo info = new CommonBackLoginInfo();
        info.timestamp = System.currentTimeMillis() + "";
        info.statusCode = statusCode;
        callback.onFinish(info.toString(), info.statusCode);
    }
    @Override
    public void relogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        loginStartTime=System.currentTimeMillis();
        // Differs from login in three ways: the boolean argument is false, the switch listener
        // handles the result, and AppDeviceInfo.enabled is not set.
        GnCommplatform.getInstance(this.activity).loginAccount(this.activity,111,false,new GioneeSwitchLoginListener(this));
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
    public void onPause(Activity activity, CommonSdkCallBack callback) {

    }

    @Override
    public void logout(Activity activity, CommonSdkCallBack callback) {

    }
}
