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

/**
 * Channel adapter for the uucun passport and payment SDKs. The user id and login time are static,
 * so they are shared by every instance.
 */
public class UucunChannel implements SdkChannel {
	private final String channelName = "uucun";
	Activity activity;
	CommonSdkCallBack callBack;
	static long loginTime = 0L;
	static String uupayUserId;
	/**
	 * Starts empty rather than null, so the pay call always receives a string.
	 */
	String uupayPassId = "";
	String nickName;
	/**
	 * Two entries from app config. Index 0 and index 1 are passed to the payment setup, and index
	 * 1 is passed again to the pay call.
	 */
	private String[] payConfig;

	private FeeCallBack createFeeCallBack() {
		return new UucunFeeCallback(this);
	}

	@Override
	public String createOrder(CommonSdkChargeInfo paramCommonSdkChargeInfo,
			Activity paramActivity) {
		// Returns null when the response is empty or has no order_id. The literal "null" is
		// returned only when no user is logged in.
		String str = null;
		// The literal "null" tells the caller that no user is logged in
		if (TextUtils.isEmpty(uupayUserId))
			str = "null";
		else {
			paramCommonSdkChargeInfo.setUid(uupayUserId);
			Logger.log("充值json" + uupayUserId);
			String json = SdkApiClient.getInstance(paramActivity).createOrder(paramCommonSdkChargeInfo, "uucun");
			Logger.log("充值json" + json);
			try {
				if (!TextUtils.isEmpty(json))
					str = new JSONObject(json).getString("order_id");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return str;
	}

	@Override
	public void reportEvent(int paramInt) {
		new Thread(new UucunStatusTask(this, paramInt)).start();
	}

	@Override
	public void destroy(Activity paramActivity) {
		// Logs out with a callback that ignores the result.
		SdkOpenApi.logoutPassport(paramActivity, new UucunEmptyCallback(this));
	}

	@Override
	public void exit(Activity paramActivity,
			CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = paramActivity;
		this.callBack = paramCommonSdkCallBack;
		// The caller is told only when logout succeeds. A failed logout produces no callback.
		SdkOpenApi.logoutPassport(paramActivity, new UucunLogoutCallback(this,
				paramCommonSdkCallBack));
	}

	protected void startPay(Activity activity,
			CommonSdkChargeInfo pinfo) {
		// Payment is set up on every pay call. If init found no config, payConfig is still null
		// here.
		UUCUNAction.initAction(activity, this.payConfig[0],
				this.payConfig[1]);
		String str1 = pinfo.getOrderId();
		String str2 = "" + pinfo.getAmount();
		String str3 = "" + pinfo.getRate();
		String str4 = pinfo.getProductName();
		String str5 = AppDeviceInfo.getGameName(activity);
		// Uses the login time, not the time of payment. With hh the hour is on a 12-hour clock,
		// for example 14:05:09 is written as 020509.
		SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat(
				"yyyyMMddhhmmss");
		Date localDate = new Date(loginTime);
		String str6 = localSimpleDateFormat.format(localDate);
		Logger.log("--时间--" + str6);
		// Rate and the fixed "1" are parsed with Integer.valueOf, so a rate that is not an integer
		// throws.
		AppConnect.getInstance(activity).pay(str1, this.payConfig[1],
				"UUCUN_APP_ID", str2,
				"http://pay-notify.example/platform_api/uucun_notify.php", null,
				Integer.valueOf(str3), str4, str5, Integer.valueOf("1"),
				"10002", str6, null, createFeeCallBack(), this.uupayPassId,
				uupayUserId);
	}

	@Override
	public void pay(Activity paramActivity,
			CommonSdkChargeInfo paramCommonSdkChargeInfo,
			CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = paramActivity;
		this.callBack = paramCommonSdkCallBack;
		startPay(paramActivity, paramCommonSdkChargeInfo);
	}

	@Override
	public void submitExtendData(Activity paramActivity,
			CommonSdkExtendData paramCommonSdkExtendData) {
		if (TextUtils.isEmpty(uupayUserId))
			return;
		new Thread(new UucunLoginReportTask(this, paramActivity,
				paramCommonSdkExtendData)).start();
	}

	@Override
	public void init(Activity paramActivity,
			CommonSdkInitInfo paramCommonSdkInitInfo,
			CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = paramActivity;
		this.callBack = paramCommonSdkCallBack;
		this.payConfig = AppDeviceInfo.getUucunConfig(paramActivity);
		// A missing config fails init, and the SDK is not started.
		if (this.payConfig == null) {
			paramCommonSdkCallBack.onFinish("参数为空", -1);
		} else {
			SdkOpenApi.sdkStart();
			paramCommonSdkCallBack.onFinish("初始化成功", 0);
		}
	}

	@Override
	public void login(Activity activity,
			CommonSdkLoginInfo paramCommonSdkLoginInfo,
			CommonSdkCallBack paramCommonSdkCallBack) {
		this.activity = activity;
		this.callBack = paramCommonSdkCallBack;
		// Saved before the passport UI opens, so pay timestamps and login reports count from this
		// moment.
		loginTime = System.currentTimeMillis();
		AppDeviceInfo.enabled = true;
		SdkOpenApi.openPassportSdk(this.activity, new UucunLoginCallback(this,
				activity));
	}

	@Override
	public void showFlowView(Activity activity,
			boolean paramBoolean) {
		this.activity = activity;
		Logger.log("图标显示");
		if (paramBoolean) {
			Logger.log("图标显示2");
			// The icon is shown only when the passport reports a logged-in user.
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
			CommonSdkCallBack paramCommonSdkCallBack) {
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
	public void getUserInfo(Activity activity, CommonSdkCallBack calback) {
		this.activity = activity;
		this.callBack = calback;

	}

	@Override
	public void relogin(Activity activity,
			CommonSdkLoginInfo logininfo, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
		// login sets loginTime again, so the assignment above gets overwritten.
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
		// Logout results are sent through a separate callback type.
		SdkOpenApi.logoutPassport(activity,
				new UucunLogoutCallback2(this, callBack));

	}
}
