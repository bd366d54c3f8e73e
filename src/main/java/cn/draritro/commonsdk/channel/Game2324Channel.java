/*
 * Adapts the common channel contract to the bundled channel SDK's manager singleton: init and
 * login hand the manager listener objects that call back into this instance, and pay sends the
 * charge to one of two recharge calls chosen by amount. Most entry points overwrite the activity
 * and callBack fields, and onChargeIncomplete and onLoginFailed report through whichever callBack
 * was stored last, so login or pay must run first. The static userId is filled by the login
 * listener and gates order creation and extend-data uploads. Server reports and uploads each run
 * on a new thread.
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

import com.jiubang.game2324.Game2324Manager;

import org.json.JSONException;
import org.json.JSONObject;

public class Game2324Channel implements SdkChannel {
	
	Activity activity;
	CommonSdkCallBack callBack;
	/**
	 * Channel tag sent with every order request to the server API.
	 */
	private final String channelTag = "3g";
	/**
	 * Static, so every instance shares it; only the login listener writes it, on success.
	 */
	static String userId;
	/**
	 * Milliseconds of the latest login or relogin call.
	 */
	static long loginTime=0;


	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		// With no logged-in user this returns the four-letter string "null", not a null reference;
		// a null reference comes back when the reply is empty or lacks order_id.
		if (TextUtils.isEmpty(userId)) {
			return "null";
		} else {
			String orderId = null;
			// The stored uid is written into the caller's charge info before the request, so the
			// passed object is changed.
			chargeInfo.setUid(userId);
			String response = SdkApiClient.getInstance(activity).createOrder(chargeInfo, channelTag);
			try {
				if (!TextUtils.isEmpty(response)) {
					JSONObject o = new JSONObject(response);
					// A reply without order_id throws JSONException, which is caught and printed,
					// leaving orderId null.
					orderId = o.getString("order_id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return orderId;
		}
	}

	/**
	 * Reports status -2 through the last stored callBack; pay sets it before the recharge listener
	 * can call this.
	 */
	protected void onChargeIncomplete() {
		CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
		chargeInfo.statusCode = -2;
		chargeInfo.desc = "充值流程未完成";
		callBack.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
	}

	@Override
	public void destroy(Activity activity) {
		Game2324Manager.getInstance().destroy();
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	protected void startPay(Activity activity, CommonSdkChargeInfo info) {
		// Integer division truncates: 550 gives 5 and takes rechargeInYuan, while 99 gives 0 and
		// takes rechargeByAmount with the raw 99.
		int amountInYuan = info.getAmount() / 100;
		if (amountInYuan >= 1) {
			rechargeInYuan(activity, info);
		} else {
			rechargeByAmount(activity, info);
		}
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		startPay(activity, chargeInfo);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		if(TextUtils.isEmpty(userId)){
			return;
		}
		// The upload runs on a new thread so the caller is not blocked; the check above skips it
		// while no user has logged in.
		new Thread(new ExtendDataTask(this, activity, data)).start();
	}

	@Override
	public void init(final Activity activity, final CommonSdkInitInfo info,
			final CommonSdkCallBack callBack) {
		this.activity = activity;
		// A cpId of 0 ends init with -1 before the SDK manager is touched.
		int cpId = AppDeviceInfo.getCpId(activity);
		if (cpId == 0) {
			callBack.onFinish("初始化失败,cpid为空", -1);
			return;
		}
		// Init does not store callBack in the field; the listener keeps its own reference and
		// reports the result.
		Game2324Manager.getInstance().Init(activity,
				AppDeviceInfo.getAppIdInt(activity), cpId,
				new Game2324InitListener(this,callBack));
	}

	@Override
	public void login(final Activity activity, CommonSdkLoginInfo loginInfo,
			final CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		loginTime = System.currentTimeMillis();
		AppDeviceInfo.enabled = true;
		// The listener gets this channel so it can set userId and read callBack when the SDK
		// answers.
		Game2324Manager.getInstance().Login(activity, 
				new Game2324LoginListener(this,activity));
	}

	private void rechargeByAmount(Activity activity,final CommonSdkChargeInfo chargeInfo) {
		// Passes the amount unchanged; this path is taken when amount / 100 is 0.
		Game2324Manager.getInstance().Recharge(activity,
				chargeInfo.getAmount(), new Game2324RechargeListener(this),chargeInfo.getOrderId());
	}

	private void rechargeInYuan(Activity activity,CommonSdkChargeInfo chargeInfo) {
		// Passes amount / 100 with the remainder dropped, the fixed 2 and the app key read from
		// device info.
		Game2324Manager.getInstance().Recharge(activity,
				chargeInfo.getAmount() / 100, 2,
				AppDeviceInfo.getAppKey(activity),
				new RechargeCallbackAdapter(this),chargeInfo.getOrderId());
	}

	@Override
	public void showFlowView(Activity activity, boolean isVisible) {
		if (isVisible) {
			Game2324Manager.getInstance().showFloatbar();
		} else {
			Game2324Manager.getInstance().hideFloatbar();
		}
	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {

	}

	protected void reportUserLogin(String userId) {
		new Thread(new StringSubmitTask(this, userId)).start();
	}

	@Override
	public void setDebugMode(boolean isDebug) {
		if (isDebug) {
			Logger.debugEnabled = true;
		} else {
			Logger.debugEnabled = false;
		}
	}

	/**
	 * Builds a status -1 result stamped with the current time in milliseconds; needs callBack set
	 * by login or relogin.
	 */
	void onLoginFailed() {
		CommonBackLoginInfo back = new CommonBackLoginInfo();
		back.timestamp = System.currentTimeMillis() + "";
		back.statusCode = -1;
		callBack.onFinish(back.toString(), back.statusCode);
	}

	@Override
	public void exit(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void relogin(final Activity activity, CommonSdkLoginInfo loginInfo,
			final CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// login assigns loginTime again right away, so this value is overwritten.
		loginTime = System.currentTimeMillis();
		// Clears the SDK's cached user before calling login, which ignores the null loginInfo
		// passed to it.
		Game2324Manager.getInstance().ClearUserInfo();
		login(activity, null, callBack);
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
	public void onPause(Activity activity, final CommonSdkCallBack callBack) {
		
	}

	@Override
	public void logout(Activity activity, final CommonSdkCallBack callBack) {
		Game2324Manager.getInstance().ClearUserInfo();
	}

	@Override
	public void reportEvent(int level) {
		// Each report starts its own thread; nothing here waits for them or orders them.
		new Thread(new StatusReportTask(this, level)).start();
	}

}
