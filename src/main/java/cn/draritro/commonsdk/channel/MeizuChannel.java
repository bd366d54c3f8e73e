/*
 * Tracks the logged-in Meizu user in the static uid, which the helper tasks and listeners fill in
 * and logout clears. Order creation and role submission check uid before they contact the server.
 * Most entry points also store the activity and callback passed in. Login, payment and helper
 * tasks later report through whichever callback was stored last, so a pay result goes to the
 * callback given to pay.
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
import cn.draritro.commonsdk.util.Logger;

import com.meizu.gamecenter.sdk.MzGameCenterPlatform;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Meizu game centre channel: a Meizu login is verified with the platform server before the game
 * hears of it; payment goes through MeizuPayChannel, which reports back here.
 */
public class MeizuChannel implements SdkChannel {
	/**
	 * Static, so the helper tasks read the logged-in uid; createOrder refuses to run while it is
	 * empty.
	 */
	static String uid;
	static long loginStartTime = 0;
	Activity activity;
	/**
	 * Replaced by login, pay, exit, showUserCenter, getUserInfo and bindActivity. onLoginFailed,
	 * onPaySuccess and onPayFailed all report to whichever of these came last.
	 */
	CommonSdkCallBack callback;
	String appId;
	String session;
	/**
	 * Made once per adapter with a back-reference to it, so payment results can come back to this
	 * channel.
	 */
	private final MeizuPayChannel payChannel = new MeizuPayChannel(this);

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callback) {
		this.activity = activity;
		// A null or empty app id fails init with -1 before the Meizu SDK is touched.
		this.appId = AppDeviceInfo.getAppId(activity);
		if (TextUtils.isEmpty(appId)) {
			callback.onFinish("初始化失败", -1);
			return;
		}
		MzGameCenterPlatform.init(activity, appId, AppDeviceInfo.getAppKey(activity));
		// Success is reported as soon as the Meizu SDK's init call returns.
		callback.onFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
		loginStartTime = System.currentTimeMillis();
		AppDeviceInfo.enabled = true;
		// The listener gets this adapter so that it can report the login result back here.
		MzGameCenterPlatform.login(activity, new MeizuLoginListener(this));
	}

	@Override
	public void relogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
		// Logs out of Meizu and then logs in again. Unlike logout, this leaves uid as it was until
		// the new login replaces it.
		MzGameCenterPlatform.logout(activity);
		login(activity, loginInfo, callback);
	}

	/**
	 * Returns the literal string "null" before login, and null when the server reply is empty or
	 * has no order_id.
	 */
	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		// This covers both a null uid and an empty one. The manager treats the "null" text as a
		// failed order.
		if (TextUtils.isEmpty(uid)) {
			return "null";
		}
		// The logged-in uid replaces any uid the game put into the charge info.
		chargeInfo.setUid(uid);
		String result = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "mz");
		try {
			if (!TextUtils.isEmpty(result)) {
				// A reply without order_id throws a JSONException, and that path ends in null. An
				// empty reply, which SdkApiClient returns on any network failure or non-200
				// answer, also gives null.
				return new JSONObject(result).getString("order_id");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
		payChannel.pay(activity, chargeInfo);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// Role data sent before login is dropped without notice.
		if (!TextUtils.isEmpty(uid)) {
			new Thread(new MeizuExtendDataTask(this, activity, extendData)).start();
		}
	}

	@Override
	public void reportEvent(int level) {
		// Unlike submitExtendData, this starts the task even when no user is logged in.
		new Thread(new MeizuLevelTask(this, level)).start();
	}

	@Override
	public void setDebugMode(boolean debug) {
		// Sets the process-wide Logger flag, so it affects logging for all code, not just this
		// channel.
		Logger.debugEnabled = debug;
	}

	@Override
	public void showFlowView(Activity activity, boolean show) {
	}

	@Override
	public void destroy(Activity activity) {
	}

	@Override
	public void exit(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		// Only stores the callback. Nothing here calls it.
		this.callback = callback;
	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack callback) {
		MzGameCenterPlatform.logout(activity);
		// Once uid is cleared, createOrder returns "null" and role data is dropped until the next
		// login fills uid again.
		uid = null;
		callback.onFinish("注销成功", 0);
	}

	@Override
	public void showUserCenter(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onPause(Activity activity, CommonSdkCallBack callback) {
	}

	@Override
	public void bindActivity(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack callback) {
	}

	@Override
	public void setCallBack(CommonSdkCallBack callback) {
	}

	/** The Meizu login worked: the platform server verifies it on a worker thread. */
	void onLoginSuccess() {
		// The server check runs in MeizuVerifyTask on its own thread, so the login callback does
		// not run on the caller's thread.
		new Thread(new MeizuVerifyTask(this)).start();
	}

	void onLoginFailed() {
		CommonBackLoginInfo info = new CommonBackLoginInfo();
		// The timestamp is the current time in milliseconds as text.
		info.timestamp = System.currentTimeMillis() + "";
		info.statusCode = -1;
		callback.onFinish(info.toString(), info.statusCode);
	}

	protected void submitToken(String token) {
		new Thread(new MeizuTokenTask(this, token)).start();
	}

	void onPaySuccess() {
		CommonBackChargeInfo info = new CommonBackChargeInfo();
		info.statusCode = 0;
		info.desc = "充值流程完成";
		callback.onFinish(info.toString(), info.statusCode);
	}

	void onPayFailed() {
		CommonBackChargeInfo info = new CommonBackChargeInfo();
		// This is the same -2 that the manager uses when order creation fails, so the status code
		// alone cannot tell the two apart.
		info.statusCode = -2;
		info.desc = "充值流程未完成";
		callback.onFinish(info.toString(), info.statusCode);
	}
}
