/*
 * Adapts the common SdkChannel interface to GameCenterSDK. init configures GameCenterSettings and
 * starts the SDK. login and relogin give the SDK a chain of callbacks: OppoLoginCallback or
 * OppoReLoginCallback runs first, then a user-info callback that stores currentUser and reports
 * the result through callBack. Most entry points overwrite the instance fields activity and
 * callBack, and those callbacks read them later, so results go to the callback that was set last.
 * Background tasks read the static currentUser and loginStartTime. createOrder needs currentUser.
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

import com.nearme.gamecenter.open.api.FixedPayInfo;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.gamecenter.open.api.GameCenterSettings;
import com.nearme.oauth.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class OppoChannel implements SdkChannel {
	// 登录界面的接口监听
	static CommonSdkCallBack loginCallBack;
	// 回调
	CommonSdkCallBack callBack;

	/**
	 * Holds the last Activity passed to any entry point. Callbacks and background tasks read it
	 * later, so each entry point refreshes it first.
	 */
	Activity activity;

	// 当前用户
	static UserInfo currentUser;
	// 登录时间
	static long loginStartTime = 0;

	public OppoChannel() {
	}

	/**
	 * Credentials come from AppDeviceInfo as an array. Element 1 is passed to OppoSettings as
	 * appKey and element 0 as appSecret. A null array ends init with code -1 before the SDK is
	 * touched.
	 */
	@Override
	public void init(Activity act, CommonSdkInitInfo info,
			CommonSdkCallBack sdkCallBack) {
		activity = act;
		String[] credentials = AppDeviceInfo.getAppCredentials(activity);
		if (credentials == null) {
			sdkCallBack.onFinish("初始化失败", -1);
			return;
		}
		OppoSettings settings = new OppoSettings(this, credentials[1], credentials[0]);
		// These static GameCenterSettings flags are written before GameCenterSDK.init receives the
		// settings.
		if (info.isLandScape()) {
			// LANDSCAPE
			GameCenterSettings.isOritationPort = false;
		} else {
			// PORTRAIT
			GameCenterSettings.isOritationPort = true;

		}
		// Forces debug mode off, which overwrites any setDebugMode(true) made before init.
		GameCenterSettings.isDebugModel = false;
		GameCenterSettings.proInnerSwitcher = false;
		GameCenterSDK.init(settings, activity);
		// Success is reported as soon as GameCenterSDK.init returns; no result from the SDK is
		// awaited.
		sdkCallBack.onFinish("初始化成功", 0);
	}

	/**
	 * The result arrives later through OppoLoginCallback. On success it asks for user info, which
	 * ends in OppoUserInfoCallback. Both report through callBack, so callBack must be set here
	 * before the SDK call. loginStartTime is the base for the seconds-since-login that
	 * OppoExtendDataTask sends.
	 */
	@Override
	public void login(Activity act, CommonSdkLoginInfo info,
			CommonSdkCallBack sdkCallBack) {
		activity = act;
		callBack = sdkCallBack;
		AppDeviceInfo.enabled = true;
		loginStartTime = System.currentTimeMillis();
		// The SDK's current context is switched to this Activity before the login call, as
		// startPayment does before paying.
		GameCenterSDK.setmCurrentContext(act);
		GameCenterSDK.getInstance().doLogin(
				new OppoLoginCallback(this, activity), activity);
	}

	/**
	 * Unlike login, this reports to the given callback through OppoUserCallback and leaves
	 * callBack unchanged. OppoUserCallback still replaces the shared currentUser on success.
	 */
	@Override
	public void getUserInfo(Activity act, CommonSdkCallBack sdkCallBack) {
		activity = act;
		GameCenterSDK.getInstance().doGetUserInfo(new OppoUserCallback(this, sdkCallBack), act);
	}

	/**
	 * Same shape as login, but it uses doReLogin and OppoReLoginCallback, whose chain ends in
	 * OppoReUserInfoCallback. It does not touch AppDeviceInfo.enabled or the SDK context.
	 */
	@Override
	public void relogin(Activity act, CommonSdkLoginInfo info,
			CommonSdkCallBack sdkCallBack) {
		activity = act;
		callBack = sdkCallBack;
		loginStartTime = System.currentTimeMillis();
		// 调用重新登录接口
		GameCenterSDK.getInstance().doReLogin(
				new OppoReLoginCallback(this, act), act);
	}

	/**
	 * Builds a FixedPayInfo from the order id, callback info and the amount as given. The goods
	 * count and description are derived from amount and rate. With integer amounts, amount 650 and
	 * rate 10 give 650 / 100 = 6 and a count of 60, so the description is "60" followed by the
	 * product name. Amounts below 100 give a count of 0.
	 */
	protected void startPayment(final Activity activity,
			final CommonSdkChargeInfo info) {
		GameCenterSDK.setmCurrentContext(activity);
		StringBuilder sb = new StringBuilder();
		sb.append(info.getAmount() / 100 * info.getRate());
		sb.append(info.getProductName());
		FixedPayInfo fixedPayInfo = new FixedPayInfo(info.getOrderId(),
				info.getCallBackInfo(), info.getAmount());
		fixedPayInfo.setProductDesc(sb.toString());
		fixedPayInfo.setProductName(info.getProductName());
		fixedPayInfo.setCallbackUrl("http://pay.example/platform_api/?channel=oppo&ac=notify");
		fixedPayInfo.setGoodsCount(info.getAmount() / 100 * info.getRate());
		// The result arrives in OppoPayCallback, which reports through callBack, so pay sets
		// callBack before calling this.
		GameCenterSDK.getInstance().doFixedKebiPayment(new OppoPayCallback(this),
				fixedPayInfo, activity);
	}

	@Override
	public void pay(Activity act, CommonSdkChargeInfo info, CommonSdkCallBack sdkCallBack) {
		activity = act;
		callBack = sdkCallBack;
		startPayment(act, info);
	}

	/**
	 * Runs OppoTokenTask with the user id on a new thread for each call. The user-info callbacks
	 * call this only after the game has been told of the login.
	 */
	protected void reportLogin(final String userId) {
		new Thread(new OppoTokenTask(this,userId)).start();
	}

	/**
	 * Status 0 means the payment flow completed. It goes to whichever callback the last entry
	 * point stored in callBack.
	 */
	protected void notifyPaySuccess() {
		CommonBackChargeInfo cinfo = new CommonBackChargeInfo();
		cinfo.statusCode = 0;
		cinfo.desc = "充值流程完成";
		callBack.onFinish(cinfo.toString(), cinfo.statusCode);
	}

	/**
	 * Status -2 means the payment flow did not complete. It uses the same callBack as a success
	 * would.
	 */
	protected void notifyPayFailed() {
		CommonBackChargeInfo cinfo = new CommonBackChargeInfo();
		cinfo.statusCode = -2;
		cinfo.desc = "充值流程未完成";
		callBack.onFinish(cinfo.toString(), cinfo.statusCode);
	}

	/**
	 * Login, relogin and both user-info callbacks share this failure path. It reports -1 with only
	 * a timestamp.
	 */
	void notifyLoginFailed() {
		CommonBackLoginInfo info = new CommonBackLoginInfo();
		info.timestamp = System.currentTimeMillis() + "";
		info.statusCode = -1;
		callBack.onFinish(info.toString(), info.statusCode);
	}

	@Override
	public void submitExtendData(Activity act, CommonSdkExtendData data) {
		// Runs off the main thread because OppoExtendDataTask makes a network call through
		// SdkApiClient.
		new Thread(new OppoExtendDataTask(this,act,data)).start();
	}

	/**
	 * The listener is static, so all instances share it. OppoAccountCallback reads it when
	 * fetchUserInfo finishes.
	 */
	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack sdkCallBack) {
		loginCallBack = sdkCallBack;
	}
	
	@Override
	public void setCallBack(CommonSdkCallBack sdkCallBack) {
	}

	/**
	 * exit, bindActivity and showUserCenter only record the Activity and callback for later
	 * results; none of them calls the SDK.
	 */
	@Override
	public void exit(Activity act, CommonSdkCallBack sdkCallBack) {
		activity = act;
		callBack = sdkCallBack;
	}
	
	@Override
	public void bindActivity(Activity act, CommonSdkCallBack sdkCallBack) {
		activity = act;
		callBack = sdkCallBack;
	}

	@Override
	public void showUserCenter(Activity act, CommonSdkCallBack sdkCallBack) {
		activity = act;
		callBack = sdkCallBack;
	}

	@Override
	public void setDebugMode(boolean debug) {
		if (debug) {
			GameCenterSettings.isDebugModel = true;
		} else {
			GameCenterSettings.isDebugModel = false;
		}
	}

	/**
	 * Joins the app id and role data into key=value pairs separated by '&', for example
	 * gameId=7&service=s1&role=Hero&grade=5. Values are inserted as returned by the data object.
	 */
	public void uploadExtendInfo(Activity act,CommonSdkExtendData data) {
		String extension = "gameId=" + AppDeviceInfo.getAppIdInt(act)+"&service="+data.getServceName()+"&role="+data.getRoleName()+"&grade="+data.getRoleLevel();
        // The result goes to OppoExtendCallback, whose methods do nothing, so the game never hears
        // whether this upload worked.
        GameCenterSDK.getInstance().doSubmitExtendInfo(new OppoExtendCallback(this), extension, act);
	}

	/**
	 * Each event starts EventTask on a new thread. That task reads currentUser.id, so a login must
	 * have completed first.
	 */
	@Override
	public void reportEvent(int event) {
		new Thread(new EventTask(this,event)).start();
	}

	/**
	 * Runs SdkApiClient.createOrder on the calling thread and returns the order_id from its JSON
	 * reply. Without a user whose id is non-empty it returns the string "null". With a user but an
	 * empty reply or bad JSON it returns a real null, so callers see two different no-order
	 * results.
	 */
	@Override
	public String createOrder(CommonSdkChargeInfo info, Activity act) {
		String value = null;
		if (currentUser != null && !TextUtils.isEmpty(currentUser.id)) {
			// The uid is written into the caller's info object before the request, so the object
			// still carries it afterwards.
			info.setUid(currentUser.id);
				String json = SdkApiClient.getInstance(act).createOrder(info,
						"oppo");
				try {
					if (!TextUtils.isEmpty(json)) {
						JSONObject jsonObject = new JSONObject(json);
						value = jsonObject.getString("order_id");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
		} else {
			value = "null";
		}
		return value;
	}

	@Override
	public void destroy(Activity act) {

	         
	}
	
	/**
	 * The result goes to OppoAccountCallback, which reports to the static loginCallBack, not to
	 * callBack.
	 */
	public void fetchUserInfo(Activity mContext){
        GameCenterSDK.getInstance().doGetUserInfo(new OppoAccountCallback(this), mContext);
	}
	
	/**
	 * When showing, OppoSpriteCallback fetches user info once the SDK answers, whether it succeeds
	 * or fails. Dismissing passes no callback.
	 */
	@Override
	public void showFlowView(Activity mContext, boolean isOpen) {
		if(isOpen) {
			GameCenterSDK.getInstance().doShowSprite(new OppoSpriteCallback(this,mContext), mContext);
		} else {
			GameCenterSDK.getInstance().doDismissSprite(mContext);
		}
	}

	@Override
	public void onPause(Activity mContext, CommonSdkCallBack call) {
	       
	}

	@Override
	public void logout(Activity mContext, CommonSdkCallBack call) {
	       
	}

}
