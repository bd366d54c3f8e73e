/*
 * Connects the shared SdkChannel interface to the Matrix SDK. Each operation builds an Intent for
 * ContainerActivity whose Bundle carries a function_code and its arguments, then passes it to
 * Matrix.execute or Matrix.invokeActivity together with a callback object that is given this
 * instance. Login takes two steps: handleLoginResponse reads a code from the login reply JSON and
 * starts a Qihoo360TokenTask that runs the token exchange. Static fields hold the user, the token,
 * the login callback and the orientation, so they are shared by every instance. init calls
 * Matrix.init before any other Matrix call and sets landscape, which every later intent reads.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
import cn.draritro.commonsdk.entry.QihooUserInfo;
import cn.draritro.commonsdk.entry.TokenInfo;
import cn.draritro.commonsdk.util.AppDeviceInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.ProgressDialogUtil;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;

import org.json.JSONException;
import org.json.JSONObject;

public class QihooSdk implements SdkChannel {
	/**
	 * Static and shared. buildPayIntent, getUserInfo and openAccountCenter dereference these
	 * without a null check, so they need a logged-in user. createOrder checks both first and may
	 * replace tokenInfo after a refresh.
	 */
	static QihooUserInfo userInfo;
	static TokenInfo tokenInfo;

	private final String channelId = "360";

	Activity activity;
	CommonSdkCallBack callBack;
	/**
	 * Static so the login reply can reach it through notifyLoginFailure. Each call to login or
	 * relogin overwrites it.
	 */
	static CommonSdkCallBack loginCallBack;
	static long loginStartTime = 0;
	/**
	 * Set only by init. Until init runs it stays false, so every intent sends screen_orientation
	 * false.
	 */
	private static boolean landscape;
	ProgressDialog progressDialog;
	/**
	 * Holds the most recent token exchange, so a new login reply can cancel one that is still
	 * running.
	 */
	Qihoo360TokenTask loginTask;

	/**
	 * Each callback is built once per instance with this as its target and is reused for every
	 * login, account switch and exit call.
	 */
	private IDispatcherCallback loginCallback = new Qihoo360ResultCallback(this);
	private IDispatcherCallback switchLoginCallback = new Qihoo360AccountSwitchCallback(
			this);

	private IDispatcherCallback userCenterCallback = new Qihoo360QuitCallback(
			this);

	/**
	 * Needs the current user id and access token. getUserInfo passes them from the static userInfo
	 * and tokenInfo.
	 */
	private Intent buildTokenIntent(String qihooUserId, String accessToken) {
		Bundle bundle = new Bundle();
		bundle.putString("access_token", accessToken);
		bundle.putString("qihoo_user_id", qihooUserId);
		bundle.putInt("function_code", 11);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Unlike the other builders, this one takes orientation as an argument instead of reading
	 * landscape. openAccountCenter passes landscape.
	 */
	private Intent buildSessionIntent(boolean isLandScape,
			boolean bgTransparent, String uid) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putBoolean("login_bg_transparent", bgTransparent);
		bundle.putString("qihoo_user_id", uid);
		bundle.putInt("function_code", 10);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	private Intent buildLoginIntent() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landscape);
		bundle.putBoolean("login_bg_transparent", true);
		bundle.putString("response_type", "code");
		bundle.putInt("function_code", 1);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;

	}

	private Intent buildInitIntent() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landscape);
		bundle.putInt("function_code", 20);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;

	}

	private Intent buildSwitchLoginIntent() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landscape);
		bundle.putBoolean("login_bg_transparent", true);
		bundle.putString("response_type", "code");
		bundle.putInt("function_code", 14);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	private Intent buildUserCenterIntent() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landscape);
		bundle.putInt("function_code", 9);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Reads tokenInfo and userInfo directly, so calling it before a login completes throws a
	 * NullPointerException. Amount and rate are converted to strings by concatenation, for example
	 * an amount of 600 becomes "600".
	 */
	protected Intent buildPayIntent(CommonSdkChargeInfo chargeInfo) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landscape);
		bundle.putString("access_token", tokenInfo.getAccessToken());
		bundle.putString("qihoo_user_id", userInfo.getId());
		bundle.putString("amount", "" + chargeInfo.getAmount());
		bundle.putString("rate", "" + chargeInfo.getRate());
		bundle.putString("product_name", chargeInfo.getProductName());
		bundle.putString("product_id", chargeInfo.getProductId());
		bundle.putString("notify_uri",
				"http://api.example/platform_api/?channel=360&ac=notify");
		bundle.putString("app_name",
				AppDeviceInfo.getGameName(activity));
		bundle.putString("app_user_name", chargeInfo.getRoleName());
		bundle.putString("app_user_id", chargeInfo.getRoleId());
		bundle.putString("app_ext_1", chargeInfo.getCallBackInfo());
		bundle.putString("app_order_id", chargeInfo.getOrderId());
		bundle.putInt("function_code", 2);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	public void showUserCenter(Activity activity, CommonSdkCallBack back) {
		this.activity = activity;
		callBack = back;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo info,
			CommonSdkCallBack back) {
		this.activity = activity;
		landscape = info.isLandScape();
		Matrix.init(activity, true, new DispatcherCallbackAdapter(this));
		Matrix.execute(activity, this.buildInitIntent(),
				new Qihoo360SettingCallback(this));
		// Reports success as soon as the init intent has been handed to Matrix. It does not wait
		// for Qihoo360SettingCallback.
		back.onFinish("初始化成功", 0);

	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info,
			CommonSdkCallBack callback) {
		this.activity = activity;
		QihooSdk.loginCallBack = callback;
		// Stamps loginStartTime so the time to finish login can be measured from this call.
		AppDeviceInfo.enabled = true;
		loginStartTime = System.currentTimeMillis();
		Matrix.invokeActivity(activity, this.buildLoginIntent(), loginCallback);
	}

	@Override
	public void onPause(Activity activity, CommonSdkCallBack callBack) {

	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack callBack) {
	}

	@Override
	public void reportEvent(int code) {
		new Thread(new Qihoo360EventTask(this, code)).start();
	}

	public void startSession() {
		new Thread(new Qihoo360ReportTask(this)).start();
	}

	/**
	 * The reply must have errno 0 and a data.code string. Any other errno goes to
	 * notifyLoginFailure. A malformed reply only prints a stack trace, so loginCallBack is never
	 * called in that case.
	 */
	protected void handleLoginResponse(String result) {
		CommonBackLoginInfo backInfo = CommonBackLoginInfo.getInstance();
		backInfo.timestamp = System.currentTimeMillis() + "";
		try {
			JSONObject jsonObject = new JSONObject(result);
			int errno = jsonObject.getInt("errno");
			if (errno != 0) {
				notifyLoginFailure(-1);
				return;
			}

			String code = jsonObject.getJSONObject("data").getString("code");
			// Cancels a token exchange that is still running before starting a new one, so two
			// replies in a row do not both finish.
			if (loginTask != null) {
				loginTask.cancel(true);
			}
			loginTask = new Qihoo360TokenTask(this, activity, code);
			loginTask.execute();
			// The dialog is kept in progressDialog, and LoadingCancelListener receives this
			// instance so the dialog can be handled after it opens.
			progressDialog = ProgressDialogUtil.showProgressDialog(
					activity,
					"登录验证",
					"正在请求应用服务器,请稍候……",
					new LoadingCancelListener(
							this));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Expects error_code and error_msg in the reply. If either is missing, the JSONException is
	 * printed and callBack is not called.
	 */
	public void handleChargeResult(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			int errno_code = jsonObject.getInt("error_code");
			String errmsg = jsonObject.getString("error_msg");

			CommonBackChargeInfo backInfo = new CommonBackChargeInfo();
			// Codes 0 and -2 both map to status 0, and codes 1 and -1 both map to status -1. Any
			// other code leaves backInfo with the values CommonBackChargeInfo starts with.
			switch (errno_code) {
			case 0:
				backInfo.statusCode = 0;
				backInfo.desc = "充值流程完成";
				break;
			case -2:
				backInfo.statusCode = 0;
				backInfo.desc = "充值流程完成";
				break;
			case 1:
				backInfo.statusCode = -1;
				backInfo.desc = "充值流程未完成";
				break;
			case -1:
				backInfo.statusCode = -1;
				backInfo.desc = "充值流程未完成";
				break;
			}
			// Uses callBack, so a pay or bindActivity call must have set it before the result
			// arrives.
			callBack.onFinish(backInfo.toString(), backInfo.statusCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDebugMode(boolean debug) {
		if (debug) {
			Logger.debugEnabled = true;
		} else {
			Logger.debugEnabled = false;
		}
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo,
			CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
		Matrix.invokeActivity(activity, this.buildPayIntent(chargeInfo),
				new Qihoo360PayCallback(this));
		// Starts a separate Qihoo360LooperTask thread next to the pay activity. This call does not
		// wait for it.
		new Thread(new Qihoo360LooperTask(this)).start();

	}

	/**
	 * The user and token must both be present. The order request goes out first, and the token
	 * expiry is checked only when that request returns a non-empty reply.
	 */
	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		if (userInfo == null || tokenInfo == null) {
			return "null";
		}
		chargeInfo.setUid(userInfo.getId());
		String result = SdkApiClient.getInstance(activity).createOrder(chargeInfo, channelId);
		String orderId = null;
		try {
			if (!TextUtils.isEmpty(result)) {
				long startTime = tokenInfo.getStartTime();
				long currentTime = System.currentTimeMillis();
				// refresh the access token once it has expired
				if (currentTime - startTime > tokenInfo.getExpiresIn() * 1000L) {
					String refreshReply = SdkApiClient.getInstance(this.activity).refreshToken(
							tokenInfo.getRefreshToken(), channelId);
					tokenInfo = TokenInfo.parseJson(refreshReply);
				}
				// The order id comes from result, not from the refresh reply. If order_id is
				// missing, the JSONException is printed and null is returned.
				JSONObject jsonObject = new JSONObject(result);
				orderId = jsonObject.getString("order_id");

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return orderId;
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// Dereferences userInfo and tokenInfo, so it needs a completed login.
		Matrix.execute(activity,
				buildTokenIntent(userInfo.getId(), tokenInfo.getAccessToken()),
				new Qihoo360AdultCallback(this, activity));
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// Skips the report when there is no user or the id is empty, so extended data is only sent
		// for a known user.
		if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
			return;
		}
		new Thread(new Qihoo360ExtendTask(this, activity, extendData)).start();
	}

	/**
	 * Reads userInfo.getId() without a null check, so it must run after login.
	 */
	protected void openAccountCenter(Activity activity) {
		String qihooUserId = userInfo.getId();
		Matrix.invokeActivity(activity,
				buildSessionIntent(landscape, true, qihooUserId),
				new Qihoo360RealNameCallback(this));
	}

	@Override
	public void destroy(Activity activity) {
		Matrix.destroy(activity);
	}

	@Override
	public void exit(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		Matrix.invokeActivity(activity, this.buildUserCenterIntent(),
				userCenterCallback);
	}

	/**
	 * Uses the shared CommonBackLoginInfo instance and sets statusCode 2, but passes -3 as the
	 * code to loginCallBack.
	 */
	protected void notifyLoginFailure(int error) {
		CommonBackLoginInfo backInfo = CommonBackLoginInfo.getInstance();
		backInfo.timestamp = System.currentTimeMillis() + "";
		backInfo.statusCode = 2;
		QihooSdk.loginCallBack.onFinish(backInfo.toString(), -3);
	}

	@Override
	public void showFlowView(Activity activity, boolean flag) {
		this.activity = activity;

	}

	@Override
	public void setCallBack(CommonSdkCallBack callBack) {
		this.callBack = callBack;

	}

	@Override
	public void bindActivity(Activity act, CommonSdkCallBack callBack) {
		this.activity = act;
		this.callBack = callBack;
	}

	/**
	 * Same flow as login, but it uses the switch-login intent and its callback. It also leaves
	 * AppDeviceInfo.enabled as it is.
	 */
	@Override
	public void relogin(Activity activity, CommonSdkLoginInfo loginData,
			CommonSdkCallBack callback) {
		this.activity = activity;
		QihooSdk.loginCallBack = callback;

		loginStartTime = System.currentTimeMillis();
		Matrix.invokeActivity(activity, buildSwitchLoginIntent(),
				switchLoginCallback);

	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {
		this.callBack = callBack;
	}
}
