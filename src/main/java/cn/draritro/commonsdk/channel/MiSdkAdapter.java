/*
 * Connects the common SDK channel interface to the Xiaomi game SDK. init registers the app id, key
 * and orientation with MiCommplatform, and login stamps loginStartTime before handing the shared
 * login listener to miLogin. The login result is stored in the static currentAccount and posted to
 * handler, which calls the stored callBack; pay results take the same listener, handler and
 * callBack path. createOrder, event reports, extended data and uid uploads read currentAccount and
 * activity, the last three on their own threads. Many entry points overwrite activity and
 * callBack, so results go to the callBack stored most recently.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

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

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import org.json.JSONException;
import org.json.JSONObject;

public class MiSdkAdapter implements SdkChannel {
	/**
	 * Holds the last Activity given to init, login, pay and other entry points. createOrder and
	 * the background tasks pass it to SdkApiClient.getInstance, so it is null until one of those
	 * entry points has run.
	 */
	Activity activity;
	private MiAppInfo appInfo;
	/**
	 * Set by login, relogin, pay, exit, getUserInfo and bindActivity, but not by init.
	 * onLoginFailed, onPaySuccess, onPayIncomplete and the success path in MiMessageHandler all
	 * report to whichever callBack was stored last.
	 */
	CommonSdkCallBack callBack;
	/**
	 * Static, so every adapter instance shares it. Only MiLoginListener assigns it, on code 0, so
	 * it keeps the last account that login returned.
	 */
	static MiAccountInfo currentAccount;
	/**
	 * Stamped by login; MiExtendDataTask measures elapsed seconds from it, and it stays 0 until
	 * the first login.
	 */
	static long loginStartTime = 0L;
	/**
	 * One login listener serves login, exit and setCallBack, so a logout result arrives through
	 * the same code path as a login result.
	 */
	private OnLoginProcessListener loginListener = new MiLoginListener(this);
	private OnPayProcessListener payListener = new MiPayListener(this);
	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that creates this
	 * adapter. That thread therefore needs a Looper, and every listener result reaches the
	 * callBack there.
	 */
	Handler handler = new MiMessageHandler(this);

	/**
	 * Copies the role fields of the charge info into the extras Bundle that pay passes to
	 * miUniPayOnline, one key per field.
	 */
	protected Bundle buildPayExtras(CommonSdkChargeInfo payData) {
		Bundle bundle = new Bundle();
		bundle.putString("balance", payData.getLastMoney());
		bundle.putString("vip", payData.getVipLevel());
		bundle.putString("lv", payData.getRoleLevel());
		bundle.putString("partyName", payData.getSociaty());
		bundle.putString("roleName", payData.getRoleName());
		bundle.putString("roleId", payData.getRoleId());
		bundle.putString("serverName", payData.getServerName());
		return bundle;
	}

	@Override
	public String createOrder(CommonSdkChargeInfo payData,
							  Activity activity) {
		// Stays null when the response is empty or has no parseable order_id. The string "null"
		// marks the no-account case instead, so callers can see two different failure values.
		String orderId = null;
		if (currentAccount == null) {
			orderId = "null";
		} else {
			// The logged-in uid is written into payData before the request, so the order is
			// created for that account.
			payData.setUid(currentAccount.getUid() + "");
			String response = SdkApiClient.getInstance(this.activity).createOrder(payData, "mi");
			try {
				if (!TextUtils.isEmpty(response)) {
					// getString throws JSONException when order_id is missing; the catch takes it
					// and orderId stays null.
					orderId = new JSONObject(response).getString("order_id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return orderId;
	}

	/**
	 * Reports status -2 through the stored callBack; MiMessageHandler calls it for messages 70000
	 * and 80000.
	 */
	protected void onPayIncomplete() {
		CommonBackChargeInfo commonBackChargeInfo = new CommonBackChargeInfo();
		commonBackChargeInfo.statusCode = -2;
		commonBackChargeInfo.desc = "\u5145\u503c\u6d41\u7a0b\u672a\u5b8c\u6210";
		this.callBack.onFinish(commonBackChargeInfo.toString(),
				commonBackChargeInfo.statusCode);
	}

	@Override
	public void reportEvent(int eventCode) {
		// Each call starts a new thread, and the report reads currentAccount, so it needs a
		// completed login.
		new Thread(new MiEventReportTask(this, eventCode)).start();
	}

	@Override
	public void destroy(Activity activity) {
	}

	@Override
	public void exit(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// MiLoginListener.finishLoginProcess handles the result. Code 0 stores the returned
		// account and follows the login-success path, while -102 and other codes end in
		// onLoginFailed.
		MiCommplatform.getInstance().miLogout(this.loginListener);
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo payData,
					CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		MiBuyInfoOnline miBuyInfoOnline = new MiBuyInfoOnline();
		miBuyInfoOnline.setCpOrderId(payData.getOrderId());
		// An empty callback info leaves the CP user info unset rather than sending an empty
		// string.
		if (!TextUtils.isEmpty(payData.getCallBackInfo())) {
			miBuyInfoOnline.setCpUserInfo(payData.getCallBackInfo());
		}
		// The amount is divided by 100 before it is passed as MiBi, so an amount of 600 is sent as
		// 6.
		miBuyInfoOnline.setMiBi(payData.getAmount()/100);
		Bundle extras = buildPayExtras(payData);
		// The outcome arrives in MiPayListener, which posts a message that MiMessageHandler turns
		// into onPaySuccess or onPayIncomplete.
		MiCommplatform.getInstance().miUniPayOnline(this.activity,
				miBuyInfoOnline, extras, this.payListener);
	}

	@Override
	public void submitExtendData(Activity activity,
								 CommonSdkExtendData extendData) {
		new Thread(new MiExtendDataTask(this, activity, extendData)).start();
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initData,
					 CommonSdkCallBack callBack) {
		this.activity = activity;
		this.appInfo = new MiAppInfo();
		String[] appIdAndKey = AppDeviceInfo.getAppCredentials(activity);
		// Without credentials the Mi SDK is not initialised and the callback gets -1.
		if (appIdAndKey == null) {
			callBack.onFinish("初始化失败", -1);
			return;
		}
		// Element 0 holds the app id and element 1 the app key.
		this.appInfo.setAppId(appIdAndKey[0]);
		this.appInfo.setAppKey(appIdAndKey[1]);
		// isLandScape selects horizontal orientation; otherwise vertical is used.
		if (initData.isLandScape()) {
			this.appInfo.setOrientation(ScreenOrientation.horizontal);
		} else {
			this.appInfo.setOrientation(ScreenOrientation.vertical);
		}
		MiCommplatform.Init(activity, this.appInfo);
		// Success is reported as soon as Init returns; no SDK callback is awaited.
		callBack.onFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo,
					  CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		Logger.log("登陆");
		// AppDeviceInfo.enabled and loginStartTime are set before miLogin, so the elapsed time
		// that MiExtendDataTask sends starts at the login request.
		AppDeviceInfo.enabled = true;
		loginStartTime = System.currentTimeMillis();
		MiCommplatform.getInstance().miLogin(activity, this.loginListener);
	}

	@Override
	public void showFlowView(Activity activity, boolean show) {
	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {
	}

	protected void uploadUid(String uid) {
		// An empty uid starts no upload thread.
		if (!TextUtils.isEmpty(uid)) {
			new Thread(new MiUidUploadTask(this, uid)).start();
		}
	}

	@Override
	public void setDebugMode(boolean isDebug) {
	}

	protected void onPaySuccess() {
		CommonBackChargeInfo commonBackChargeInfo = new CommonBackChargeInfo();
		commonBackChargeInfo.statusCode = 0;
		commonBackChargeInfo.desc = "充值流程完成";
		this.callBack.onFinish(commonBackChargeInfo.toString(),
				commonBackChargeInfo.statusCode);
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void relogin(Activity activity, CommonSdkLoginInfo loginInfo,
							  CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// login stores the same activity and callBack again before it calls miLogin.
		login(activity, loginInfo, callBack);
	}

	@Override
	public void setCallBack(CommonSdkCallBack callBack) {
		// The callBack argument is not stored. The logout result goes through loginListener to the
		// callBack the adapter already holds.
		MiCommplatform.getInstance().miLogout(this.loginListener);
	}

	/**
	 * Sends status -1 to the stored callBack, with the current time in milliseconds as the
	 * timestamp. MiLoginListener calls it for codes other than 0 and -102, and MiMessageHandler
	 * calls it for failed logins.
	 */
	void onLoginFailed() {
		CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
		loginInfo.timestamp = (""
				+ System.currentTimeMillis());
		loginInfo.statusCode = -1;
		this.callBack.onFinish(loginInfo.toString(),
				loginInfo.statusCode);
	}

	@Override
	public void bindActivity(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void showUserCenter(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		// When the entrance page can't open, only a toast is shown; the callBack argument is used
		// in neither branch.
		if (MiCommplatform.getInstance().canOpenEntrancePage()) {
			Intent intent = new Intent();
			// Opens the SDK window through an implicit intent with this action, started from the
			// given Activity.
			intent.setAction("com.xiaomi.sdk.window.SHOW_ACTIVITY");
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, "入口不可用,请升级小米游戏安全插件到最新版本", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPause(Activity activity, CommonSdkCallBack callBack) {
		// 什么也不做
	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack callBack) {
		// A new MiLogoutListener carries this call's callBack, so the logout result does not go
		// through the stored callBack field.
		MiCommplatform.getInstance().miLogout(new MiLogoutListener(this,callBack));
	}
}
