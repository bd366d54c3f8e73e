/*
 * Adapts the Umi SDK to the common SdkChannel interface. init passes the app credentials and a
 * single UmiAccountListener, created in the constructor, to the SDK. login, relogin and logout
 * only open SDK views; the listener updates gameUser and answers on callBack. A non-null gameUser
 * is the logged-in state that ordering, the floating icon and the worker-thread reports check.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import cn.draritro.commonsdk.FloatIconManager;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.api.SdkChannel;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.AppDeviceInfo;

import net.umipay.android.GameParamInfo;
import net.umipay.android.GameUserInfo;
import net.umipay.android.UmiPaySDKManager;
import net.umipay.android.UmiPaymentInfo;
import net.umipay.android.interfaces.AccountCallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UmiPlatform implements SdkChannel {
	Activity activity;
	/**
	 * Set by UmiAccountListener on a successful login and cleared on a successful logout.
	 */
	GameUserInfo gameUser = null;
	/**
	 * Latest callback, read by UmiAccountListener when login or logout results arrive.
	 */
	CommonSdkCallBack callBack;
	WindowManager windowManager = null;
	private AccountCallbackListener accountListener;
	/**
	 * Static login start time read by UmiExtendDataRunnable; it stays 0 until login runs.
	 */
	static long loginStartTime = 0L;

	public UmiPlatform() {
		this.accountListener = new UmiAccountListener(this);
	}

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		String orderId = null;
		if (this.gameUser == null) {
			// When no user is logged in, this opens the login view with a null callback, which
			// login treats as keeping the current callBack. It then returns the literal "null"
			// without creating an order.
			login(activity, null, null);
			orderId = "null";
		} else {
			chargeInfo.setUid(gameUser.getUid() + "");
			String netMsg = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "umi");
			try {
				// A null result means the reply was empty or had no order_id.
				if (!TextUtils.isEmpty(netMsg))
					orderId = new JSONObject(netMsg).getString("order_id");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return orderId;
	}

	void notifyLoginFailed() {
		CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
		// A Umi login failure uses status -3.
		loginInfo.statusCode = -3;
		loginInfo.timestamp = System.currentTimeMillis() + "";
		if (this.callBack != null)
			this.callBack.onFinish(loginInfo.toString(), loginInfo.statusCode);
	}

	@Override
	public void reportEvent(int status) {
		new Thread(new UmiStatusRunnable(this, status)).start();
	}

	@Override
	public void destroy(Activity activity) {
	}

	@Override
	public void exit(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo,
			CommonSdkCallBack callBack) {
		this.callBack = callBack;
		this.activity = activity;

		UmiPaymentInfo paymentInfo = new UmiPaymentInfo();
		// An amount of 0 selects service type 0, priced by the rate. A positive amount selects
		// type 1 with pay money of amount/100, so 600 gives 6. A negative amount sets neither.
		if (chargeInfo.getAmount() == 0) {
			// 设置服务类型
			paymentInfo.setServiceType(0);
			// 设置话单费底价
			paymentInfo.setAmount(chargeInfo.getRate());
			// 设置是否为一次性付费模式
			paymentInfo.setSinglePayMode(true);
			// 设置单次自动扣费额度
			paymentInfo.setMinFee(1);
		} else if (chargeInfo.getAmount() > 0) {
			paymentInfo.setServiceType(1);
			paymentInfo.setPayMoney(chargeInfo.getAmount()/100);
		}
		paymentInfo.setDesc(chargeInfo.getProductName());
		paymentInfo.setTradeno(chargeInfo.getOrderId());
		paymentInfo.setRoleGrade(chargeInfo.getRoleLevel());
		paymentInfo.setRoleId(chargeInfo.getRoleId());
		paymentInfo.setRoleName(chargeInfo.getRoleName());
		paymentInfo.setServerId(chargeInfo.getServerId());
		paymentInfo.setCustomInfo(chargeInfo.getCallBackInfo());

		UmiPaySDKManager.showPayView(activity, paymentInfo);
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		new Thread(new UmiExtendDataRunnable(this, extendData, activity)).start();

	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		

		// appInfo[0] is used as the app id and appInfo[1] as the secret; a null array fails init
		// with -1 at once.
		String[] appInfo = AppDeviceInfo.getAppCredentials(activity);
		if (appInfo == null) {
			callBack.onFinish("缺少参数，初始化失败", -1);
		} else {
			GameParamInfo paramInfo = new GameParamInfo();
			paramInfo.setAppId(appInfo[0]);
			paramInfo.setAppSecret(appInfo[1]);
			paramInfo.setTestMode(false);
			UmiPaySDKManager.initSDK(activity, paramInfo,
					new UmiInitListener(this, callBack), this.accountListener);
		}
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack callBack) {
		// A null callback, as createOrder passes, keeps the existing callBack.
		if (callBack != null) {
			this.callBack = callBack;
		}
		this.activity = activity;
		AppDeviceInfo.enabled = true;
		loginStartTime = System.currentTimeMillis();
		UmiPaySDKManager.showLoginView(activity);
	}

	@Override
	public void showFlowView(Activity activity, boolean isShow) {
		this.activity = activity;
		// Showing the floating icon requires a logged-in user, otherwise a toast appears; hiding
		// it needs no login.
		if (isShow) {
			if (gameUser == null) {
				Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
			} else {
				FloatIconManager.showFloatIcon(activity, new int[] { 0, 0 },
						2);
			}
		} else {
			FloatIconManager.hideFloatIcon(activity);
		}
	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack callback) {
	}


	protected void reportToken(String token) {
		new Thread(new UmiTokenRunnable(this, token)).start();
	}

	@Override
	public void setDebugMode(boolean isDebug) {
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
		UmiPaySDKManager.showChangeAccountView(activity);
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

		// Unlike most methods here, this leaves callBack unchanged.
		UmiPaySDKManager.showAccountManageView(activity);
	}

	@Override
	public void onPause(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// callBack is stored first because UmiAccountListener.onLogout answers on it.
		UmiPaySDKManager.logoutAccount(activity);
	}
}
