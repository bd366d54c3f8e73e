/*
 * Adapts the Yaowan platform to the SdkChannel interface. Entry methods such as init, login,
 * relogin and pay store the activity and callback on the instance, then call YWPlatform with a
 * listener. That listener later reports back through this instance's callback, onPaySuccess,
 * onPayFailed or onLoginFailed. The logged-in uid lives in the static uid field, which all
 * instances share; it gates createOrder and submitExtendData, and logout clears it. Server reports
 * run on new threads through the report tasks.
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
import cn.draritro.commonsdk.util.CodeDecoder;
import cn.draritro.commonsdk.util.Logger;

import com.yw.platform.YWPlatform;
import com.yw.platform.base.model.YWAppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class YaowanSdk implements SdkChannel {
	/**
	 * Channel tag sent with createOrder. The report tasks pass the same literal themselves.
	 */
	private final String channelName = "yaowan";
	Activity activity;
	/**
	 * Holds the last callback given to any entry method, and listener results go to it. A later
	 * entry call therefore changes where an earlier flow's result is delivered.
	 */
	CommonSdkCallBack callback;
	private String appId;

	private String appKey;
	/**
	 * Static so YaowanExtendDataTask can read it. Login and relogin set it, and the task turns it
	 * into seconds since login.
	 */
	static long loginStartTime = 0L;// 登陆时间

	@Override
	public String createOrder(CommonSdkChargeInfo info, Activity act) {
		// Returns the text "null" when no uid is set, or the order_id from the server JSON. It
		// returns Java null when the response is empty, is not valid JSON or has no order_id.
		String result = null;
		Logger.log("uid--" + uid + " 是否登陆--" + YWPlatform.getInstance().isLogined(act));
		if (TextUtils.isEmpty(uid)) {// uid为空 说明没有登陆
			result = "null";
		} else {
			info.setUid(uid);
			String response = SdkApiClient.getInstance(act).createOrder(info, channelName);
			try {
				if (!TextUtils.isEmpty(response)) {
					JSONObject object = new JSONObject(response);
					result = object.getString("order_id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 充值失败回调通知
	 */
	protected void onPayFailed() {
		CommonBackChargeInfo info = new CommonBackChargeInfo();
		info.statusCode = -2;
		info.desc = "充值流程未完成";
		callback.onFinish(info.toString(), info.statusCode);
	}

	@Override
	public void reportEvent(int status) {
		// Each call starts a separate thread.
		new Thread(new YaowanStatusReportTask(this, status)).start();
	}

	@Override
	public void destroy(Activity activity) {

	}

	@Override
	public void exit(Activity activity, CommonSdkCallBack callback) {
		// Only records the activity and callback. No Yaowan exit call is made and the callback is
		// not invoked.
		this.activity = activity;
		this.callback = callback;
	}

	protected void launchChargeView(Activity act, CommonSdkChargeInfo chargeInfo) {
		Logger.log(" 是否登陆--" + YWPlatform.getInstance().isLogined(act));
		// Amounts of 100 or more take the fixed path, which passes amount/100 to Yaowan; for
		// example, 100 passes 1. An amount of 99 takes the variable path, which passes 0.
		if ((chargeInfo.getAmount() / 100) >= 1) {
			payFixedAmount(act, chargeInfo);
		} else {
			payVariableAmount(act, chargeInfo);
		}
	}

	private void payFixedAmount(Activity act, CommonSdkChargeInfo chargeInfo) {
		Logger.log(" 定额支付 是否登陆--" + YWPlatform.getInstance().isLogined(act));
		YWPlatform.getInstance().ywPayForCoin(act, chargeInfo.getRate(), chargeInfo.getProductName(),
				chargeInfo.getOrderId(), (chargeInfo.getAmount() / 100), chargeInfo.getCallBackInfo(),
				chargeInfo.getServerId(),  "", "", "",
				new YaowanFixedPayListener(this));
	}

	private void payVariableAmount(Activity act, CommonSdkChargeInfo chargeInfo) {
		Logger.log(" 非定额支付 是否登陆--" + YWPlatform.getInstance().isLogined(act));
		// Same call as the fixed path, except the amount argument is 0 and the result goes to the
		// variable-amount listener.
		YWPlatform.getInstance().ywPayForCoin(act, chargeInfo.getRate(), chargeInfo.getProductName(),
				chargeInfo.getOrderId(), 0, chargeInfo.getCallBackInfo(),
				chargeInfo.getServerId(),  "", "", "",
				new YaowanVariablePayListener(this));
	}

	@Override
	public void pay(Activity act, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callback) {
		this.activity = act;
		this.callback = callback;
		launchChargeView(act, chargeInfo);

	}

	@Override
	public void submitExtendData(final Activity act, CommonSdkExtendData extendData) {
			//对于uid不为空的情况下 才做上传 
			if(!TextUtils.isEmpty(uid)){
				new Thread(new YaowanExtendDataTask(this, act, extendData)).start();
			}
	}

	@Override
	public void init(Activity act, CommonSdkInitInfo initInfo, CommonSdkCallBack callback) {
		this.activity = act;
		this.callback = callback;
		YWAppInfo appInfo = new YWAppInfo();
		// 设置平台方签发的 appId 和 appKey
		appId = AppDeviceInfo.getAppIdString(act);
		appKey = AppDeviceInfo.getAppKey(act);
		appInfo.setAppId(appId);
		appInfo.setAppKey(CodeDecoder.decode(appKey));
		appInfo.setCtx(act); // 设置当前的上下文环境
		// The init result arrives later through YaowanInitListener. The orientation call follows
		// ywInital and runs only when the init info asks for landscape.
		YWPlatform.getInstance().ywInital(appInfo, new YaowanInitListener(this));
		if (initInfo.isLandScape()) {
			YWPlatform.getInstance().ywSetScreenOrientation(1);
		}
	}

	@Override
	public void login(Activity act, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
		this.activity = act;
		this.callback = callback;
		// 记录登陆时间
		loginStartTime = System.currentTimeMillis();
		AppDeviceInfo.enabled = true;
		// YaowanLoginListener receives the result, sets uid and reports to the callback stored
		// just above.
		YWPlatform.getInstance().ywLogin(activity, new YaowanLoginListener(this, activity));
	}

	@Override
	public void showFlowView(Activity act, boolean isShow) {

	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack callback) {
	}

	/**
	 * Sends a CommonBackLoginInfo with status -1 and the current time. Because callback is not
	 * null-checked, an entry method must have set it before this runs.
	 */
	void onLoginFailed() {
		CommonBackLoginInfo info = new CommonBackLoginInfo();
		info.timestamp = System.currentTimeMillis() + "";
		info.statusCode = -1;
		callback.onFinish(info.toString(), info.statusCode);
	}

	protected void reportUidAsync(final String uid) {// 异步使用uid上报登入
		new Thread(new YaowanUidReportTask(this, uid)).start();
	}
	/**
	 * Static, so every instance and every listener share one login state. A null or empty value
	 * means not logged in.
	 */
	static String uid;
	/**
	 * The handler is created while the instance is constructed, so it binds to the constructing
	 * thread's Looper, and that thread must have one.
	 */
	public Handler handler = new YaowanHandler(this);

	@Override
	public void setDebugMode(boolean isDebug) {
		if (isDebug) {
			Logger.debugEnabled = true;
		} else {
			Logger.debugEnabled = false;
		}
	}

	/**
	 * 支付成功回调通知
	 */
	protected void onPaySuccess() {
		CommonBackChargeInfo info = new CommonBackChargeInfo();
		info.statusCode = 0;
		info.desc = "充值流程完成";
		callback.onFinish(info.toString(), info.statusCode);
	}

	public static void startQuickRegister(Activity activity,
			CommonSdkCallBack callback) {
		// A fresh instance carries the activity and callback given here, and quick-registration
		// results go to them. uid is still shared because it is static.
		YaowanSdk sdk = new YaowanSdk();
		sdk.activity = activity;
		sdk.callback = callback;
		// This empty message reaches YaowanHandler.handleMessage, which starts quick registration
		// on the handler's thread.
		sdk.handler.obtainMessage().sendToTarget();
	}

	/**
	 * Only stores the activity and callback, as bindActivity and showUserCenter also do.
	 */
	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void setCallBack(CommonSdkCallBack callback) {
	}

	/**
	 * Resets loginStartTime so that extend data counts from the account switch. The result arrives
	 * through YaowanSwitchAccountListener.
	 */
	@Override
	public void relogin(Activity act, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
		this.activity = act;
		this.callback = callback;
		// 记录登陆时间
		loginStartTime = System.currentTimeMillis();
		YWPlatform.getInstance().ywSwitchAccount(activity,
				new YaowanSwitchAccountListener(this));
	}

	@Override
	public void bindActivity(Activity act, CommonSdkCallBack callback) {
		this.activity = act;
		this.callback = callback;
	}

	@Override
	public void showUserCenter(Activity act, CommonSdkCallBack callback) {
		this.activity = act;
		this.callback = callback;
	}

	@Override
	public void onPause(Activity act, CommonSdkCallBack callback) {
	}

	@Override
	public void logout(Activity act, CommonSdkCallBack callback) {
		this.activity = act;
		this.callback = callback;
		// uid is cleared right after ywLogout, and success is reported without waiting for a
		// platform result. createOrder then returns "null" until the next login.
		YWPlatform.getInstance().ywLogout(YWPlatform.LOGOUT_TO_RESET_AUTO_LOGIN_CONFIG, activity);
		uid = null;
		callback.onFinish("注销成功", 0);
	}
}
