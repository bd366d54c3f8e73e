/*
 * Connects the common SDK channel interface to the Mogoo SDK. Each call that reaches Mogoo first
 * reads the app id and key from AppDeviceInfo and uses them to get the Mogoo instance. Init, login
 * and payment each hand Mogoo a listener object that reports back through a callBack or an alert.
 * login stamps loginStartTime and a completed login fills the static uid; createOrder, event
 * reports and extended data read these, the last two on their own threads. Several entry points
 * only store activity and callBack for later listener results.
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

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.common.PaymentTO;
import com.mogoo.mg.Mogoo;
import com.mogoo.utils.Util;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class MogooSdkAdapter implements SdkChannel {

	/**
	 * Set only by MogooLoginListener.onComplete, from the "mg_prefix_mid" bundle value. It stays
	 * null until a login completes and is shared by every adapter instance.
	 */
	static String uid;
	/**
	 * Stamped by login and relogin; MogooExtendDataTask turns the time since then into seconds.
	 */
	static long loginStartTime = 0L;
	Activity activity;
	CommonSdkCallBack callBack;

	@Override
	public String createOrder(CommonSdkChargeInfo payData, Activity activity) {
		String orderId = null;
		// Without a uid no request is made and the string "null" is returned; an empty or
		// unparseable response leaves null instead.
		if (TextUtils.isEmpty(uid)) {
			orderId = "null";
		} else {
			payData.setUid(uid);
			// The request goes through this.activity, the one stored by earlier calls, not the
			// activity parameter.
			String response = SdkApiClient.getInstance(this.activity).createOrder(payData, "mogoo");
			try {
				if (!TextUtils.isEmpty(response)) {
					// A missing order_id key throws JSONException, which is caught below, so the
					// method returns null.
					orderId = new JSONObject(response).getString("order_id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return orderId;
	}

	@Override
	public void reportEvent(int eventCode) {
		new Thread(new MogooEventReportTask(this, eventCode)).start();
	}

	@Override
	public void destroy(Activity activity) {
		// The id and key are read again here; when they are missing, destroy does nothing.
		String[] idAndKey = AppDeviceInfo.getAppIdAndKey(activity);
		if (idAndKey != null) {
			MGBaseAbstract.getInstance(Mogoo.class, activity, idAndKey[0],
					idAndKey[1]).mgDestroy(activity);
		}
	}

	@Override
	public void exit(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	/**
	 * Fills a PaymentTO from the values the Mogoo login saved in shared preferences plus the
	 * charge info, then opens Mogoo payment. If the id and key are missing, it only shows a toast.
	 */
	protected void startPayment(Activity activity, CommonSdkChargeInfo payData) {
		String[] idAndKey = AppDeviceInfo.getAppIdAndKey(activity);
		if (idAndKey == null) {
			ToastUtil.showToast(activity, "参数配置错误");
			return;
		}
		PaymentTO paymentTO = new PaymentTO();
		paymentTO.uid = Util.getValueFromSharedPreferencesSave(
				"mg_prefix_mid", activity);
		paymentTO.usn = Util.getValueFromSharedPreferencesSave(
				"mg_prefix_username", activity);
		paymentTO.gid = Util.getValueFromSharedPreferencesSave(
				"mg_prefix_gameid", activity);
		// Server id "1" matches the sid that MogooLoginListener sends with mgSendCpSid after
		// login.
		paymentTO.sid = "1";
		// The one-argument URLEncoder.encode uses the platform default charset, for both the
		// callback info and the role name.
		paymentTO.eif = URLEncoder.encode(payData
				.getCallBackInfo());
		paymentTO.nickname = URLEncoder.encode(payData
				.getRoleName());
		// An amount of 600 divides to 6, so fixedmoney is "1"; an amount of 0 divides to 0 and
		// gives "0".
		if (payData.getAmount() / 100 == 0) {
			paymentTO.fixedmoney = "0";
		} else {
			paymentTO.fixedmoney = "1";
		}
		paymentTO.paymoney = "" + payData.getAmount() / 100;
		// MogooPayListener handles the outcome with the given Activity; the stored callBack is not
		// involved.
		MGBaseAbstract.getInstance(Mogoo.class, activity, idAndKey[0],
				idAndKey[1]).mgPayment(activity, paymentTO,
				new MogooPayListener(this, activity));
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo payData,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		startPayment(activity, payData);
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		// Starts one thread per call; the task reads the static uid and loginStartTime.
		new Thread(new MogooExtendDataTask(this, activity, extendData)).start();
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initData,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		String[] idAndKey = AppDeviceInfo.getAppIdAndKey(activity);
		// Without an id and key the callback gets -1 at once; otherwise the result arrives later
		// through MogooInitListener.
		if (idAndKey == null) {
			callBack.onFinish("初始化失败", -1);
			return;
		}
		MGBaseAbstract.getInstance(Mogoo.class, activity, idAndKey[0],
				idAndKey[1]).mgInit(activity, initData.isLandScape(),
				new MogooInitListener(this, callBack));
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// The start time and AppDeviceInfo.enabled are set before the id and key check, so they
		// change even when login stops at the toast.
		loginStartTime = System.currentTimeMillis();
		AppDeviceInfo.enabled = true;
		String[] idAndKey = AppDeviceInfo.getAppIdAndKey(activity);
		// A missing id and key only shows a toast; the stored callBack gets no login result.
		if (idAndKey == null) {
			ToastUtil.showToast(activity, "参数配置错误");
			return;
		}
		// idAndKey goes to the listener so that onComplete can reach the same Mogoo instance for
		// mgSendCpSid.
		MGBaseAbstract.getInstance(Mogoo.class, activity, idAndKey[0],
				idAndKey[1]).mgLogin(activity, new MogooLoginListener(this,activity,idAndKey));
	}

	@Override
	public void showFlowView(Activity activity, boolean show) {

	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {

	}

	/**
	 * Starts one upload thread per call; MogooLoginListener calls this right after it stores uid.
	 */
	protected void uploadUid(String uid) {
		new Thread(new MogooUidUploadTask(this, uid)).start();
	}

	@Override
	public void setDebugMode(boolean isDebug) {

	}

	@Override
	public void relogin(Activity activity, CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// login stamps loginStartTime again, replacing this earlier stamp.
		loginStartTime = System.currentTimeMillis();
		login(activity, loginInfo, callBack);
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void setCallBack(CommonSdkCallBack callBack) {

	}

	/**
	 * Sends a CommonBackLoginInfo with status 2 and the current time in milliseconds to the
	 * callBack stored by login. The status does not depend on the argument, so cancel and errors
	 * look the same to the caller.
	 */
	void notifyLoginResult(int result) {
		CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
		loginInfo.timestamp = ("" + System.currentTimeMillis());
		loginInfo.statusCode = 2;
		this.callBack.onFinish(loginInfo.toString(),
				loginInfo.statusCode);
	}

	@Override
	public void bindActivity(Activity activity, CommonSdkCallBack callBack) {
		this.activity=activity;
		this.callBack=callBack;
	}

	@Override
	public void showUserCenter(Activity activity, CommonSdkCallBack callBack) {
		this.activity=activity;
		this.callBack=callBack;
	}

	@Override
	public void onPause(Activity activity, CommonSdkCallBack callBack) {
		// 什么也不做
	}

	/**
	 * Logout makes no Mogoo call and does not invoke callBack.
	 */
	@Override
	public void logout(Activity activity,
			CommonSdkCallBack callBack) {
		
	}

}
