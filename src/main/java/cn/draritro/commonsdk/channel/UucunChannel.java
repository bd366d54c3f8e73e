/*
 * Adapts the uucun passport and third-party pay SDKs to the common SdkChannel interface. init
 * loads the pay configuration, and startPay reads its first two entries, so pay needs a successful
 * init first. login opens the passport SDK, and UucunLoginCallback fills the static uupayUserId
 * that createOrder, submitExtendData and showFlowView-independent reports rely on. Reports to the
 * SDK server run on short-lived threads.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.FloatIconManager;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.api.SdkChannel;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.AppDeviceInfo;
import cn.draritro.commonsdk.util.Logger;

import com.blocks.thirdpay.AppConnect;
import com.blocks.thirdpay.FeeCallBack;
import com.loft.thirdsdk.action.UUCUNAction;
import com.uucun.android.passport.openApi.SdkOpenApi;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UucunChannel implements SdkChannel {
	private final String channelName = "uucun";
	Activity activity;
	CommonSdkCallBack callBack;
	/**
	 * Static; set each time login starts, and sent to the pay SDK as the formatted login time.
	 */
	static long loginTime = 0L;
	/**
	 * Static user id, set by UucunLoginCallback; while it is null or empty, createOrder and
	 * submitExtendData treat the user as logged out.
	 */
	static String uupayUserId;
	String uupayPassId = "";
	String nickName;
	private String[] payConfig;

	/**
	 * Each payment gets a new callback that only logs its progress.
	 */
	private FeeCallBack createFeeCallBack() {
		return new UucunFeeCallback(this);
	}

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		String orderId = null;
		// The literal "null" tells the caller that no user is logged in
		if (TextUtils.isEmpty(uupayUserId))
			orderId = "null";
		else {
			chargeInfo.setUid(uupayUserId);
			Logger.log("充值json" + uupayUserId);
			String json = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "uucun");
			Logger.log("充值json" + json);
			try {
				if (!TextUtils.isEmpty(json))
					orderId = new JSONObject(json).getString("order_id");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return orderId;
	}

	@Override
	public void reportEvent(int type) {
		new Thread(new UucunStatusTask(this, type)).start();
	}

	@Override
	public void destroy(Activity activity) {
		// On destroy the passport logs out with a callback that ignores the result.
		SdkOpenApi.logoutPassport(activity, new UucunEmptyCallback(this));
	}

	@Override
	public void exit(Activity activity,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// The caller's callback is passed to UucunExitCallback instead of being called here.
		SdkOpenApi.logoutPassport(activity, new UucunExitCallback(this,
				callBack));
	}

	protected void startPay(Activity activity,
			CommonSdkChargeInfo pinfo) {
		// Needs init to have loaded payConfig; with a null configuration this line throws.
		UUCUNAction.initAction(activity, this.payConfig[0],
				this.payConfig[1]);
		String orderId = pinfo.getOrderId();
		// The rate becomes a string and is later parsed with Integer.valueOf, so it must print as
		// a whole number: a rate of 10 becomes "10" and then 10, but anything with a decimal point
		// throws NumberFormatException.
		String amount = "" + pinfo.getAmount();
		String rate = "" + pinfo.getRate();
		String productName = pinfo.getProductName();
		String gameName = AppDeviceInfo.getGameName(activity);
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyyMMddhhmmss");
		// loginTime holds the moment login last started, formatted as 14 digits from year to
		// second.
		Date loginDate = new Date(loginTime);
		String loginTimeText = dateFormat.format(loginDate);
		Logger.log("--时间--" + loginTimeText);
		// The outcome does not reach the stored callback here; UucunFeeCallback only logs each
		// stage.
		AppConnect.getInstance(activity).pay(orderId, this.payConfig[1],
				"UUCUN_APP_ID", amount,
				"http://pay-notify.example/platform_api/uucun_notify.php", null,
				Integer.valueOf(rate), productName, gameName, Integer.valueOf("1"),
				"10002", loginTimeText, null, createFeeCallBack(), this.uupayPassId,
				uupayUserId);
	}

	@Override
	public void pay(Activity activity,
			CommonSdkChargeInfo chargeInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		startPay(activity, chargeInfo);
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		if (TextUtils.isEmpty(uupayUserId))
			return;
		new Thread(new UucunExtendDataTask(this, activity,
				extendData)).start();
	}

	@Override
	public void init(Activity activity,
			CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// A null configuration fails init with -1 and leaves the passport SDK unstarted.
		this.payConfig = AppDeviceInfo.getUucunConfig(activity);
		if (this.payConfig == null) {
			callBack.onFinish("参数为空", -1);
		} else {
			SdkOpenApi.sdkStart();
			callBack.onFinish("初始化成功", 0);
		}
	}

	@Override
	public void login(Activity activity,
			CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		loginTime = System.currentTimeMillis();
		AppDeviceInfo.enabled = true;
		// The result arrives in UucunLoginCallback, which also gets the activity passed here.
		SdkOpenApi.openPassportSdk(this.activity, new UucunLoginCallback(this,
				activity));
	}

	@Override
	public void showFlowView(Activity activity,
			boolean show) {
		this.activity = activity;
		Logger.log("图标显示");
		if (show) {
			Logger.log("图标显示2");
			// The floating icon is shown only while the passport SDK reports a logged-in user;
			// hiding it needs no check.
			if (SdkOpenApi.isLogined()) {
				Logger.log("图标显示3");
				FloatIconManager.showFloatIcon(this.activity, new int[] { 0, 0 }, 1);
			}
		} else {
			Logger.log("图标显示4");
			FloatIconManager.hideFloatIcon(this.activity);
		}
	}

	@Override
	public void setAccountSwitchCallBack(
			CommonSdkCallBack callBack) {
	}

	protected void reportLogin(String uid) {
		new Thread(new UucunTokenTask(this, uid)).start();
	}

	@Override
	public void setDebugMode(boolean debug) {
		if (debug)
			Logger.debugEnabled = true;
		else
			Logger.debugEnabled = false;
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;

	}

	@Override
	public void relogin(Activity activity,
			CommonSdkLoginInfo logininfo, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
		loginTime = System.currentTimeMillis();
		login(activity, logininfo, callback);
	}

	@Override
	public void setCallBack(CommonSdkCallBack callBack) {
	}

	@Override
	public void bindActivity(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void showUserCenter(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void onPause(Activity activity, CommonSdkCallBack callBack) {

	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack callBack) {
		// The stored activity and callback are not updated; the caller's callback goes straight to
		// UucunLogoutCallback.
		SdkOpenApi.logoutPassport(activity,
				new UucunLogoutCallback(this, callBack));

	}
}
