/*
 * Adapts the common SDK channel interface to MSDK for QQ login and to the Unipay plugin for
 * payment. init must run first: it initializes MSDK, registers PlatformObserver, restores any
 * stored QQ login, and creates and binds unipayApi. Login results arrive later through
 * PlatformObserver or LoginRecordTask and land in the static loginRet, which ordering, payment,
 * extend data and UnipayCallback all read. Network reports run on new threads through the task
 * classes, and most public calls reset the activity and callback fields that those tasks and
 * callbacks use.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.RemoteException;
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

import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentSdkAdapter implements SdkChannel {

	static {
		// Loaded when the class is first initialized, before any instance or static method runs.
		System.loadLibrary("NativeRQD");
	}
	/**
	 * Many public calls overwrite the activity and callback, and the tasks and observers read
	 * whichever values are current when they run.
	 */
	Activity activity;
	CommonSdkCallBack callBack;
	/**
	 * Created once in init; setDebugMode and saveGameCoins call it without a null check, so a
	 * successful init must come before them.
	 */
	UnipayPlugAPI unipayApi = null;
	/**
	 * orderId and rate are set by pay and read by UnipayCallback when it builds the notify
	 * payload.
	 */
	String orderId;
	int rate;
	/**
	 * Static start time of the last login call in milliseconds; TencentExtendDataTask reports the
	 * time elapsed since it.
	 */
	static long loginTime = 0;
	/**
	 * Sent as "type" in the notify payload; setDebugMode switches it between "test" and "online".
	 */
	String environment = "online";
	// QQ登录相关
	static LoginRet loginRet = null;

	/**
	 * Handles an intent delivered to the running game activity. It builds a throwaway adapter on
	 * that activity, which later callbacks through checkLoginRecord use.
	 */
	public static void onNewIntent(Activity activity, Intent intent,
			final CommonSdkCallBack callBack) {
		Logger.log("onNewIntent");
		final TencentSdkAdapter sdkAdapter = new TencentSdkAdapter();
		sdkAdapter.activity = activity;
		sdkAdapter.callBack = callBack;
		// Both branches pass the intent to handleCallback, so the hall check only changes the log
		// text.
		if (WGPlatform.wakeUpFromHall(intent)) {
			Logger.log("LoginPlatform is Hall");
			Logger.log(intent);
			WGPlatform.handleCallback(intent);
		} else {
			Logger.log("LoginPlatform is not Hall");
			Logger.log(intent);
			WGPlatform.handleCallback(intent);
		}

		LoginRet ret = new LoginRet();
		WGPlatform.WGGetLoginRecord(ret);
		// qq登陆
		if (ret.platform == WeGame.QQPLATID) {
			// Only a plain QQ record starts the check here; checkLoginRecord re-reads the record
			// on the UI thread, where a QQ hall platform is also accepted.
			loginRet = ret;
			sdkAdapter.checkLoginRecord();
		}
	}

	/**
	 * Stays -100 until the first Unipay result; UnipayCallback overwrites it and ResultHandler
	 * reads it.
	 */
	int retCode = -100;
	/**
	 * Built during construction with this adapter; init hands it to unipayApi.
	 */
	IUnipayServiceCallBack.Stub unipayCallback = new UnipayCallback(this);
	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that builds the
	 * adapter, so result messages are handled on that thread.
	 */
	Handler resultHandler = new ResultHandler(this);

	public static void onPause() {
		WGPlatform.onPause();
	}

	public static void onResume() {
		WGPlatform.onResume();
	}

	/**
	 * Reports status -1 with a timestamp; PlatformObserver calls it for the listed login failure
	 * flags.
	 */
	void onLoginFailed() {
		CommonBackLoginInfo backLoginInfo = new CommonBackLoginInfo();
		backLoginInfo.timestamp = "" + System.currentTimeMillis();
		backLoginInfo.statusCode = -1;
		callBack.onFinish(backLoginInfo.toString(), backLoginInfo.statusCode);
	}

	/**
	 * Status 0 marks the charge as complete. UnipayCallback calls this when resultCode and
	 * payState are both 0, and calls onChargeFailed (status -2) otherwise.
	 */
	protected void onChargeSuccess() {
		CommonBackChargeInfo backCharge = new CommonBackChargeInfo();
		backCharge.statusCode = 0;
		backCharge.desc = "充值流程完成";
		callBack.onFinish(backCharge.toString(), backCharge.statusCode);
	}

	protected void onChargeFailed() {
		CommonBackChargeInfo backCharge = new CommonBackChargeInfo();
		backCharge.statusCode = -2;
		backCharge.desc = "充值流程未完成";
		callBack.onFinish(backCharge.toString(), backCharge.statusCode);
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		AppDeviceInfo.enabled = true;
		// A second game activity instance is rejected and finished before any SDK setup runs.
		if (WGPlatform.IsDifferentActivity(activity)) {
			Logger.log("Warning!Reduplicate game activity was detected."
					+ "Activity will finish immediately.");
			callBack.onFinish("初始化失败", -1);
			activity.finish();
		} else {
			// Init needs a non-zero app id and a non-empty app key. Otherwise it fails with -1 and
			// nothing else is set up, so unipayApi stays null.
			if (AppDeviceInfo.getAppIdInt(activity) == 0
					|| TextUtils.isEmpty(AppDeviceInfo.getAppKey(activity))) {
				callBack.onFinish("初始化失败 缺少参数", -1);
			} else {
				MsdkBaseInfo msdkBaseInfo = new MsdkBaseInfo();
				msdkBaseInfo.qqAppId = String.valueOf(AppDeviceInfo
						.getAppIdInt(activity));
				msdkBaseInfo.qqAppKey = AppDeviceInfo.getAppKey(activity);
				// The offer id reuses the same app id value.
				msdkBaseInfo.offerId = String.valueOf(AppDeviceInfo
						.getAppIdInt(activity));
				WGPlatform.Initialized(activity, msdkBaseInfo);

				WGPlatform.WGSetPermission(16777215);
				// 让sdk框架知道观察者的存在
				WGPlatform.WGSetObserver(new PlatformObserver(this));

				Logger.log(activity.getIntent());
				// For a launch that is not from the hall, the intent reaches handleCallback twice:
				// here and again in the else branch.
				WGPlatform.handleCallback(activity.getIntent());

				if (WGPlatform.wakeUpFromHall(activity.getIntent())) {
					Logger.log("LoginPlatform is Hall");
				} else {
					Logger.log("LoginPlatform is not Hall");
					WGPlatform.handleCallback(activity.getIntent());
				}

				LoginRet ret = new LoginRet();
				WGPlatform.WGGetLoginRecord(ret);
				// qq登陆
				if (ret.platform == WeGame.QQPLATID) {
					if (ret != null) {
						loginRet = ret;
						checkLoginRecord();
					}
				}

				// The null check keeps a repeated init from creating and binding a second Unipay
				// API.
				if (unipayApi == null) {
					unipayApi = new UnipayPlugAPI(activity);
					unipayApi.setNumVisible(true);
					unipayApi.setCallBack(unipayCallback);
					// The service is bound before the offer id and environment are set;
					// setDebugMode can later switch the environment to test.
					unipayApi.bindUnipayService();
					unipayApi.setOfferId(msdkBaseInfo.offerId);
					unipayApi.setEnv("release");// release环境
					unipayApi.setLogEnable(false);// 关闭日志
				}

				// Success is reported only on this path; both failure branches above report -1
				// instead.
				callBack.onFinish("初始化成功", 0);
			}
		}
	}

	@Override
	public void setCallBack(CommonSdkCallBack loginCallBack) {
		this.loginCallBack = loginCallBack;
	}

	private CommonSdkCallBack loginCallBack;

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo,
			final CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		loginTime = System.currentTimeMillis();
		AppDeviceInfo.enabled = true;
		// The call returns no result; the outcome arrives later through
		// PlatformObserver.OnLoginNotify.
		WGPlatform.WGLogin(EPlatform.ePlatform_QQ);
	}

	public void checkLoginRecord() {
		// Posted to the UI thread; the task re-reads the login record there instead of using
		// loginRet.
		activity.runOnUiThread(new LoginRecordTask(this));

	}

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		String orderId = null;
		// With no login, the returned order id is the string "null"; a blank or unparseable server
		// reply returns a Java null instead.
		if (loginRet == null || TextUtils.isEmpty(loginRet.open_id)) {
			Logger.log("订单号为空");
			orderId = "null";
		} else {
			chargeInfo.setUid(loginRet.open_id);
			// Runs on the calling thread and returns the server reply as a string, which is parsed
			// as JSON below.
			String jsonUser = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "yaowanqq");
			Logger.log("jsonuser===" + jsonUser);
			try {
				if (TextUtils.isEmpty(jsonUser)) {
					Logger.log("kong");
				} else {
					JSONObject child = new JSONObject(jsonUser);
					// getString throws JSONException when order_id is missing; the exception is
					// caught below and orderId stays null.
					orderId = child.getString("order_id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return orderId;
	}

	protected void uploadAccount(String open_id) {
		// Each successful login starts a fresh thread that runs UploadTask with this adapter's
		// activity.
		new Thread(new UploadTask(this, open_id)).start();
	}

	@Override
	public void reportEvent(int roleLv) {
		// Runs SubmitLevelTask on a new thread; that task reads the static loginRet, so a login
		// must have completed first.
		new Thread(new SubmitLevelTask(this, roleLv)).start();

	}

	@Override
	public void destroy(Activity activity) {
		WGPlatform.onDestory(activity);

	}

	protected void saveGameCoins(Activity activity, CommonSdkChargeInfo chargeInfo) {

		try {
			// The pay icon is looked up by name among the drawable resources and sent as PNG bytes
			// with the payment request.
			Bitmap bmp = BitmapFactory
					.decodeResource(
							activity.getResources(),
							activity.getResources().getIdentifier("pay_icon",
									"drawable", activity.getPackageName()));

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value of 100 has no effect.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] appRes = baos.toByteArray();
			// Amounts of at least 100 use the call with a fixed count of amount/10: 600 gives 6
			// here and a count of 60. Smaller amounts, such as 50 (50/100 = 0), use the call
			// without a count.
			if (chargeInfo.getAmount() / 100 >= 1) {
				// getTokenByType(2) is the same token that UnipayCallback later sends as
				// pay_token.
				unipayApi.SaveGameCoinsWithNum(loginRet.open_id,
						loginRet.getTokenByType(2),
						"openid",
						"kp_actoken",
						AppDeviceInfo.getServerSeqNumStr(activity), loginRet.pf,
						loginRet.pf_key, "common", chargeInfo.getAmount() / 10
								+ "", false, appRes);
			} else {
				unipayApi.SaveGameCoinsWithoutNum(
						loginRet.open_id,
						loginRet.getTokenByType(2),
						"openid",
						"kp_actoken",
						AppDeviceInfo.getServerSeqNumStr(activity), loginRet.pf,
						loginRet.pf_key, "common", appRes);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void pay(Activity activity, final CommonSdkChargeInfo chargeInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// rate and orderId are saved before the payment call because UnipayCallback reads them
		// when the result arrives.
		rate = chargeInfo.getRate();
		orderId = chargeInfo.getOrderId();
		saveGameCoins(activity, chargeInfo);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// Without an open_id nothing is submitted and no callback fires.
		if (loginRet != null && !TextUtils.isEmpty(loginRet.open_id)) {
			new Thread(new TencentExtendDataTask(this, activity, data)).start();
		}
	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack callback) {
	}

	@Override
	public void relogin(Activity activity, CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// relogin only repeats login; the earlier session is not logged out here.
		login(activity, loginInfo, callBack);
	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		WGPlatform.WGLogout();
		// With loginRet cleared, createOrder returns "null" and submitExtendData does nothing
		// until the next login.
		loginRet = null;
		callBack.onFinish("登出成功", 0);
	}

	@Override
	public void setDebugMode(boolean isTest) {
		// Test mode turns on Unipay and Logger output and sets environment, which the notify
		// payload sends as type.
		if (isTest) {
			unipayApi.setEnv("test");
			unipayApi.setLogEnable(true);
			environment = "test";
			Logger.debugEnabled = true;
		} else {
			Logger.debugEnabled = false;
			environment = "online";
			unipayApi.setEnv("release");
			unipayApi.setLogEnable(false);
		}
	}

	@Override
	public void exit(Activity activity, CommonSdkCallBack callBack) {
	}

	@Override
	public void showFlowView(Activity activity, boolean isBound) {
		// isBound selects bind or unbind; before a successful init both do nothing because
		// unipayApi is null.
		if (isBound) {
			if (unipayApi != null) {
				unipayApi.bindUnipayService();
			}
		} else {
			if (unipayApi != null) {
				unipayApi.unbindUnipayService();
			}
		}

	}

	@Override
	public void bindActivity(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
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
		this.activity = activity;
		this.callBack = callBack;
	}

}
