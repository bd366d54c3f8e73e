/*
 * Adapts the Unipay account and payment SDKs to the common SdkChannel interface. init must run
 * first: it reads the app id and key, starts both SDKs and reports the outcome. login and
 * getUserInfo fill the cached userInfo, which createOrder, submitExtendData and reportEvent need;
 * UnipayAccountListener updates it on account switches and logouts. Most entry points store the
 * latest activity and callback, which the listener classes later use to deliver login and charge
 * results. Reports to the server run on short-lived threads.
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
import cn.draritro.commonsdk.util.AppDeviceInfo;
import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.Logger;

import com.unicom.dcLoader.Utils;
import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;
import com.unipay.account.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UnipayChannel implements SdkChannel {
	Activity activity;
	CommonSdkCallBack callBack;
	private final String channelName = "unipay";
	/**
	 * Null until a login, getUserInfo call or account switch succeeds, and set back to null on
	 * logout.
	 */
	UserInfo userInfo = null;
	CommonSdkCallBack switchCallBack = null;
	private AccountAPI.OnAccountStatusChangedListener statusListener = new UnipayAccountListener(
			this);
	/**
	 * Static, so all instances share it; LoginTimeReportRunnable subtracts it from the current
	 * time to get the session length.
	 */
	static long lastLoginTime = 0L;

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		String orderId = null;
		// The literal "null" tells the caller that no user is logged in
		if ((this.userInfo == null)
				|| (TextUtils.isEmpty(this.userInfo.getUserId())))
			orderId = "null";
		else {
			// The order is tied to the logged-in user id. The reply must be JSON with an order_id
			// field; an empty or unparsable reply leaves the result null.
			chargeInfo.setUid(this.userInfo.getUserId());
			String res = SdkApiClient.getInstance(activity).createOrder(
					chargeInfo, "unipay");
			try {
				if (!TextUtils.isEmpty(res))
					orderId = new JSONObject(res).getString("order_id");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return orderId;
	}

	/**
	 * Reports status -2 to the callback last stored by pay; UnipayPayListener calls this for
	 * result code 3.
	 */
	protected void onChargeIncomplete() {
		CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
		chargeInfo.statusCode = -2;
		chargeInfo.desc = "充值流程未完成";
		this.callBack.onFinish(chargeInfo.toString(),
				chargeInfo.statusCode);
	}

	@Override
	public void reportEvent(int level) {
		new Thread(new ReportUserRunnable(this, level)).start();
	}

	@Override
	public void destroy(Activity activity) {
		UnipayAccountPlatform.getInstance().exitSDK();
	}

	@Override
	public void exit(Activity activity,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// Only the SDK is shut down; the callback stored here is not called by this method.
		UnipayAccountPlatform.getInstance().exitSDK();
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo payInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		Logger.logWithTag("code=" + payInfo.getProductId() + "\norderid="
				+ payInfo.getOrderId(), "pay_log");
		try {
			// If payment cannot start, for example because of a bad product code, the failure is
			// only logged and the callback is never called.
			Utils.getInstances().pay(activity, payInfo.getProductId(),
					Utils.MonthType.Other, payInfo.getOrderId(),
					new UnipayPayListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			Logger.logWithTag("请检查道具编码是否正常", "pay_log");
		}
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		if ((this.userInfo == null)
				|| (TextUtils.isEmpty(this.userInfo.getUserId())))
			return;
		new Thread(new LoginTimeReportRunnable(this, activity,
				extendData)).start();
	}

	@Override
	public void init(Activity activity,
			CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		String appId = AppDeviceInfo.getAppIdString(activity);
		String appKey = AppDeviceInfo.getAppKey(activity);
		Logger.logWithTag("cpid==" + appId + "\nclientKey=="
				+ (TextUtils.isEmpty(appKey) ? appKey : "***"), "参数");
		// Both the app id and the key must be non-empty, or the callback gets -1 and neither SDK
		// is started.
		if ((!TextUtils.isEmpty(appId)) && (!TextUtils.isEmpty(appKey))) {
			UnipayAccountPlatform.init(activity, appId, appKey);
			// The pay SDK gets a listener whose callbacks do nothing, and success is reported at
			// once without waiting for it.
			Utils.getInstances().initSDK(activity, 0,
					new UnipayInitPayListener(this));
			this.callBack.onFinish("初始化成功", 0);
		} else {
			this.callBack.onFinish("初始化失败，缺少参数===" + appId + appKey, -1);
		}
	}

	@Override
	public void login(Activity activity,
			CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// Marks the start of the session that submitExtendData later measures.
		lastLoginTime = System.currentTimeMillis();
		AppDeviceInfo.enabled = true;
		try {
			// If the account SDK is busy, the exception is only printed and no result reaches the
			// callback.
			UnipayAccountPlatform.getInstance().login(
					new UnipayLoginListener(this));
		} catch (AccountAPI.BusyException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void showFlowView(Activity activity,
			boolean show) {
		if (show)
			UnipayAccountPlatform.getInstance().enableFloaticon(true);
		else
			UnipayAccountPlatform.getInstance().enableFloaticon(false);
	}

	@Override
	public void setAccountSwitchCallBack(
			CommonSdkCallBack callBack) {
		this.switchCallBack = callBack;
		// The listener is registered only here, so account changes are not tracked until this has
		// been called.
		UnipayAccountPlatform.getInstance().setAccountStatusChangedListener(
				this.statusListener);
	}

	protected void reportLogin(String uid) {
		new Thread(new ReportUidRunnable(this, uid)).start();
	}

	@Override
	public void setDebugMode(boolean debug) {
		if (debug)
			Logger.debugEnabled = true;
		else
			Logger.debugEnabled = false;
	}

	/**
	 * Reports status 0; UnipayPayListener calls this for result codes 1 and 2.
	 */
	protected void onChargeComplete() {
		CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
		chargeInfo.statusCode = 0;
		chargeInfo.desc = "充值流程完成";
		this.callBack.onFinish(chargeInfo.toString(),
				chargeInfo.statusCode);
	}

	@Override
	public void getUserInfo(Activity activity,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// Refreshes the cached user from the platform; when there is no current user, nothing is
		// reported.
		this.userInfo = UnipayAccountPlatform.getInstance().getCurrentUserInfo();
		if (this.userInfo != null)
			LoginHelper.onLoginSuccess(activity,
					this.userInfo.getUserId(), this.userInfo.getNickname(),
					this.callBack);
	}

	@Override
	public void relogin(Activity activity,
			CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		lastLoginTime = System.currentTimeMillis();
		login(activity, loginInfo, callBack);
	}

	@Override
	public void setCallBack(CommonSdkCallBack callBack) {
	}

	/**
	 * A login failure reaches the callback as status -1, with the current time in milliseconds as
	 * a string timestamp.
	 */
	void onLoginFailed() {
		CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
		loginInfo.timestamp = ""
				+ System.currentTimeMillis();
		loginInfo.statusCode = -1;
		this.callBack.onFinish(loginInfo.toString(),
				loginInfo.statusCode);
	}

	@Override
	public void bindActivity(Activity activity,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void showUserCenter(Activity activity,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		UnipayAccountPlatform.getInstance().enterUsercenter();
	}

	@Override
	public void onPause(Activity activity,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void logout(Activity activity,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;

	}
}
