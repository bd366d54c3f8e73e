/*
 * Connects the shared SdkChannel interface to NiuxMobileGame. init registers a XunleiListener that
 * reports init and login outcomes, login stamps loginTime and opens the platform login, and pay
 * checks the amount before opening the charge center. Orders go through SdkApiClient with the
 * channel key "xunlei". Events, extended data and the login report each run on a new thread
 * through the Xunlei*Task runnables. userId and loginTime are static, so those tasks and the
 * listener read the same values.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.api.SdkChannel;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.AppDeviceInfo;
import cn.draritro.commonsdk.util.ToastUtil;

import com.xunlei.niux.mobilegame.sdk.platform.NiuxMobileGame;

import org.json.JSONException;
import org.json.JSONObject;

public class XunleiSdk implements SdkChannel {

	/**
	 * Read by XunleiListener and the tasks, so the most recent bind, login or pay call decides
	 * which activity and callback they use.
	 */
	Activity activity;
	CommonSdkCallBack callBack;

	static String userId;
	static long loginTime = 0;

	/**
	 * The amount is divided by 100 with integer division, so 250 becomes 2 and anything under 100
	 * becomes 0. startPay filters out the 0 case first.
	 */
	private void startCharge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		NiuxMobileGame.getInstance().chargeCenter(activity,
				chargeInfo.getRoleId(), chargeInfo.getServerId(),
				chargeInfo.getAmount() / 100,
				chargeInfo.getCallBackInfo());
	}

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		// An order needs the userId that XunleiListener sets after a successful login.
		if (TextUtils.isEmpty(userId)) {
			return "null";
		}
		chargeInfo.setUid(userId);
		String result = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "xunlei");
		if (!TextUtils.isEmpty(result)) {
			String orderId;
			try {
				JSONObject jsonObject = new JSONObject(result);
				orderId = jsonObject.getString("order_id");
				return orderId;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Reached when the reply is empty or has no order_id.
		return null;
	}

	@Override
	public void showFlowView(Activity activity, boolean show) {
		if (show) {
			NiuxMobileGame.getInstance().createFloatView(activity);
		} else {
			NiuxMobileGame.getInstance().destoryFloatView(activity);
		}
	}

	@Override
	public void exit(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		// getGameAppInfo is indexed at 0, 1 and 2, so it must return at least three entries. The
		// result is reported later to the listener, not here.
		String[] infos = AppDeviceInfo.getGameAppInfo(activity);
		NiuxMobileGame.getInstance().initMobileGame(infos[0], infos[2],
				initInfo.getRate(), initInfo.getProductName(), "xunlei",
				infos[1], new XunleiListener(this, callBack), activity);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
		// The start time that XunleiExtendTask later subtracts to report the seconds since login.
		loginTime = System.currentTimeMillis();
		AppDeviceInfo.enabled = true;
		NiuxMobileGame.getInstance().login(activity);

	}

	@Override
	public void setDebugMode(boolean debug) {

	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo,
			CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
		startPay(activity, chargeInfo);
	}

	/**
	 * Blocks a payment whose amount is below 100 and shows a toast, because the division would
	 * make it 0. For example, an amount of 99 is refused and 100 goes through as 1.
	 */
	protected void startPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		if (chargeInfo.getAmount() / 100 == 0) {
			ToastUtil.showToast(activity, "金额不能为0");
		} else {
			startCharge(activity, chargeInfo);
		}
	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack callBack) {
		NiuxMobileGame.getInstance().logout(activity);
		// Reports success right after asking the platform to log out. It does not wait for
		// XunleiListener.onLogout.
		callBack.onFinish("注销成功", 0);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// Runs on a new thread so the network call does not happen on the caller's thread.
		new Thread(new XunleiExtendTask(this, activity, extendData)).start();
	}

	@Override
	public void destroy(Activity activity) {

	}

	@Override
	public void onPause(Activity activity, CommonSdkCallBack callBack) {

	}

	@Override
	public void bindActivity(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void relogin(Activity activity, CommonSdkLoginInfo loginData,
			CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
		// Logs out first, then calls login, which sets activity, callBack and loginTime again.
		loginTime = System.currentTimeMillis();
		NiuxMobileGame.getInstance().logout(activity);
		login(activity, loginData, callback);
	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;

	}

	@Override
	public void showUserCenter(Activity activity, CommonSdkCallBack callback) {

		this.activity = activity;
		this.callBack = callback;
	}

	@Override
	public void setCallBack(CommonSdkCallBack callBack) {

	}

	protected void reportLogin(String token) {
		new Thread(new XunleiTokenTask(this, token)).start();

	}

	@Override
	public void reportEvent(int code) {
		new Thread(new XunleiEventTask(this, code)).start();
	}

	void notifyLoginFailed() {
		// Builds a new CommonBackLoginInfo each time and reports status -1 to the current
		// callBack.
		CommonBackLoginInfo backInfo = new CommonBackLoginInfo();
		backInfo.timestamp = System.currentTimeMillis() + "";
		backInfo.statusCode = -1;
		callBack.onFinish(backInfo.toString(), backInfo.statusCode);
	}
}
