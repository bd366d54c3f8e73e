/*
 * Huawei channel implementation of SdkChannel. It loads the Huawei ID, buoy and pay plugins
 * through the micro-kernel framework and maps their callbacks onto the caller's CommonSdkCallBack.
 * init must succeed first, because it loads the ID plugin that login, relogin and logout call, and
 * it builds the InitParams later used for the buoy. HuaweiLoginCallBack fills the static userId
 * and accessToken, which createOrder, startPay and the background report tasks read. Payment runs
 * pay, then initPayPlugin, then startPay, and finally HuaweiPayResultHandler, which calls
 * onChargeSuccess or onChargeCancelled.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.api.SdkChannel;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.AppDeviceInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.MicroKernelListener;

import com.android.huawei.pay.plugin.IHuaweiPay;
import com.android.huawei.pay.util.HuaweiPayUtil;
import com.android.huawei.pay.util.Rsa;
import com.huawei.deviceCloud.microKernel.core.MicroKernelFramework;
import com.huawei.gamebox.buoy.sdk.IBuoyOpenSDK;
import com.huawei.gamebox.buoy.sdk.IGameCallBack;
import com.huawei.gamebox.buoy.sdk.InitParams;
import com.huawei.gamebox.buoy.sdk.util.DebugConfig;
import com.huawei.hwid.openapi.out.microkernel.IHwIDOpenSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiSdk implements SdkChannel {
	/**
	 * Set when login or relogin starts; ReportExtDataTask subtracts it from the current time to
	 * get the seconds since login.
	 */
	static long loginTime = 0;
	static String logTag = "AlixDemo";
	/**
	 * Huawei config from AppDeviceInfo. Index 0 is sent as the pay userID, indexes 1 and 3 go into
	 * InitParams, and index 2 is the key given to Rsa.sign.
	 */
	private String[] params;
	Activity activity;
	private MicroKernelFramework microKernel;
	private String hwIdPluginName = "hwIDOpenSDK";

	private IHwIDOpenSDK hwIdSdk;
	/**
	 * Callback of the latest entry call; the login handler and both charge result methods report
	 * through it.
	 */
	CommonSdkCallBack callBack;
	/**
	 * Invoked by LoginChangeReceiver when an account switch is broadcast.
	 */
	CommonSdkCallBack accountSwitchCallBack;
	/**
	 * Passed into InitParams, so that buoy SDK events reach GameCallBackListener.
	 */
	private IGameCallBack gameCallBack = new GameCallBackListener(this);
	IBuoyOpenSDK buoySdk;
	private LoginChangeReceiver receiver;
	InitParams initParams;
	/** 用户ID */
	static String userId;
	/** 支付参数中的 userName */
	String payeeName = "示例互动娱乐";
	IHuaweiPay huaweiPay = null;
	String payPluginName = "HuaweiPaySDK";
	String lastError  = null;

	/**
	 * Reports -1 when the Huawei config is missing or the ID plugin can't be loaded. On success it
	 * registers LoginChangeReceiver on the given activity for the account-change action and
	 * reports 0.
	 */
	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		params = AppDeviceInfo.getHuaweiConfig(activity);
		if (params == null) {
			callBack.onFinish("初始化失败，参数为空", -1);
		} else {
			if (!initHwIdPlugin()) {
				Toast.makeText(activity, "call initMicroKernel failed",
						Toast.LENGTH_LONG).show();
				callBack.onFinish("初始化失败", -1);
				Logger.log("初始化失败");
			} else {
				receiver = new LoginChangeReceiver(this);
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("com.huawei.gamebox.changeUserLogin");
				activity.registerReceiver(receiver, intentFilter);
				callBack.onFinish("初始化成功", 0);
				Logger.log("初始化成功");
			}
		}
	}

	/**
	 * Starts the micro-kernel, asks for the hwIDOpenSDK service, loads the plugin only when no
	 * service is present yet, and takes the first service. Returns false when no service appears
	 * or any step throws. initParams is built even when the ID service is missing.
	 */
	private boolean initHwIdPlugin() {
		boolean result = true;
		try {
			microKernel = MicroKernelFramework.getInstance(activity);
			microKernel.start();
			microKernel.checkSinglePlugin(hwIdPluginName,
					new MicroKernelListener(microKernel));
			List<?> services = microKernel.getService(hwIdPluginName);

			if (services != null)
				Logger.log("get " + hwIdPluginName + " services size:"
						+ services.size());
			else {
				Logger.log("get empty " + hwIdPluginName + " services");
			}

			if ((services == null) || (services.size() == 0)) {
				Logger.log("begin to load " + hwIdPluginName);
				microKernel.loadPlugin(hwIdPluginName);
				services = microKernel.getService(hwIdPluginName);
			}
			if ((services != null) && (!services.isEmpty())) {
				hwIdSdk = (IHwIDOpenSDK) services.get(0);
			}
			initParams = new InitParams(AppDeviceInfo.getAppIdInt(activity) + "", params[1],
					params[3], gameCallBack);
			if (hwIdSdk == null) {
				Logger.log("no " + hwIdPluginName + " find!!");
				result = false;
			}
		} catch (Exception e) {
			Logger.log(e.toString());
			result = false;
		}
		return result;
	}

	/**
	 * Loads BuoyOpenSDK the same way, reusing microKernel when it is already set; exceptions from
	 * getInstance or start are swallowed. Returns true only when buoySdk is non-null afterwards,
	 * and HuaweiLoginCallBack calls buoySdk.init only in that case.
	 */
	final boolean initBuoy() {
		boolean result = true;
		try {
			if (microKernel == null) {
				microKernel = MicroKernelFramework.getInstance(activity);
			}
			microKernel.start();
		} catch (Exception e) {
		}
		if (microKernel != null) {
			microKernel.checkSinglePlugin("BuoyOpenSDK",
					new MicroKernelListener(microKernel));
			List<?> services = microKernel.getService("BuoyOpenSDK");
			if ((services == null) || (services.size() == 0)) {
				DebugConfig.d(logTag, "第一次getService为空，并开始loadPlugin：" + "BuoyOpenSDK");
				microKernel.loadPlugin("BuoyOpenSDK");
				DebugConfig.d(logTag, "loadPlugin结束：" + " " + "BuoyOpenSDK");
				services = microKernel.getService("BuoyOpenSDK");
			} else {
				Logger.logWithTag(logTag, "BuoyOpenSDK 第一次getService不为空，services size="
						+ services.size());
			}
			if ((services != null) && (!services.isEmpty())) {
				Logger.logWithTag(logTag, "BuoyOpenSDK 第二次getService不为空:"
						+ services.get(0));
				buoySdk = (IBuoyOpenSDK) services.get(0);
			} else {
				Logger.logWithTag(logTag, "BuoyOpenSDK 第二次getService为空");
			}
			if (buoySdk == null) {
				Logger.logWithTag(logTag, "获取插件为空 :  BuoyOpenSDK");
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Expects init to have succeeded, since hwIdSdk is set only in initHwIdPlugin. The login
	 * outcome arrives later in HuaweiLoginCallBack, not as a return value.
	 */
	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo,
			final CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		Logger.log("login");
		loginTime = System.currentTimeMillis();
		AppDeviceInfo.enabled = true;
		hwIdSdk.setLoginProxy(activity, AppDeviceInfo.getAppIdInt(activity) + "",
				new HuaweiLoginCallBack(this), new Bundle());
		hwIdSdk.login(new Bundle());

	}

	@Override
	public void destroy(Activity activity) {
		// Clears hwIdSdk and microKernel, so login, relogin and logout need a fresh init
		// afterwards.
		if (hwIdSdk != null) {
			hwIdSdk.releaseResouce();
			hwIdSdk = null;
		}
		if (buoySdk != null) {
			buoySdk.destroy(activity);
		}
		if (buoySdk != null) {
			buoySdk.destroy(activity);
		}
		microKernel = null;
	}

	/**
	 * This method, exit, getUserInfo and bindActivity only record the activity and callback for
	 * later callbacks to use.
	 */
	@Override
	public void showUserCenter(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void exit(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void bindActivity(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	/**
	 * Does nothing until initBuoy has set buoySdk; hiding closes both the big window and the small
	 * window.
	 */
	@Override
	public void showFlowView(Activity activity, boolean isShow) {
		if (buoySdk != null) {
			if (isShow) {
				buoySdk.showSamllWindow(activity);
			} else {
				buoySdk.hideBigWindow(activity);
				buoySdk.hideSmallWindow(activity);
			}
		}
	}

	@Override
	public void relogin(Activity activity, CommonSdkLoginInfo loginInfo,
			final CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		loginTime = System.currentTimeMillis();
		hwIdSdk.logout();
		login(activity, loginInfo, callBack);
	}

	@Override
	public void setDebugMode(boolean debugEnable) {
		if (debugEnable) {
			DebugConfig.setLog(true);
			Logger.debugEnabled = true;
		} else {
			DebugConfig.setLog(false);
			Logger.debugEnabled = false;
		}
	}

	/**
	 * HuaweiEventTask does the report on a new thread, so this method returns at once.
	 */
	@Override
	public void reportEvent(int eventType) {
		new Thread(new HuaweiEventTask(this,eventType)).start();
	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {
		this.accountSwitchCallBack = callBack;
	}

	@Override
	public void onPause(Activity activity, CommonSdkCallBack callBack) {
	}

	/**
	 * Reports success with code 0 right after calling logout, without waiting for any result from
	 * the ID SDK.
	 */
	@Override
	public void logout(Activity activity, CommonSdkCallBack callBack) {
		hwIdSdk.logout();
		callBack.onFinish("注销成功", 0);
	}

	@Override
	public void setCallBack(CommonSdkCallBack callBack) {
	}

	/**
	 * Needs microKernel from init or initBuoy. Loads HuaweiPaySDK only when no service is present,
	 * then reads the HuaweiPayApk service from the plugin context. An empty list or any other
	 * exception is logged and yields false.
	 */
	private boolean initPayPlugin(Activity activity) {
		try {
			// ==========华为支付插件加载start======/
			microKernel.start();
			microKernel.checkSinglePlugin(payPluginName,
					new MicroKernelListener(microKernel));
			List<?> services = microKernel.getService(payPluginName);
			if (services != null)
				Log.e(logTag, "get " + payPluginName + " services size:"
						+ services.size());
			else {
				Log.e(logTag, "get empty " + payPluginName + " services");
			}

			if ((services == null) || (services.size() == 0)) {
				Log.e(logTag, "begin to load " + payPluginName);
				microKernel.loadPlugin(payPluginName);
			}
			Object obj = microKernel.getPluginContext().getService("HuaweiPayApk").get(0);
			if (obj == null) {
				Log.e(logTag, "no huaweipay  interface HuaweiPayApk");
				return false;
			}
			huaweiPay = (IHuaweiPay) obj;
			// =======华为支付插件加载end=====/

			return true;
		} catch (Exception e) {
			Log.e(logTag, e.toString(), e);
		}
		return false;
	}

	/**
	 * Skipped until a login has stored a user ID.
	 */
	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		if (!TextUtils.isEmpty(HuaweiSdk.userId)) {
			new Thread(new ReportExtDataTask(this,activity,extendData)).start();
		}
	}
	protected void reportLogin(String userId) {
		new Thread(new HuaweiLoginReportTask(this,userId)).start();
	}

	/**
	 * Returns the server's order_id field. It returns null when the response is empty, is not
	 * valid JSON, or lacks that key. It returns the text "null" when no token or user ID is
	 * stored.
	 */
	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		String order = null;
		if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(userId)) {
			chargeInfo.setUid(userId);
			String result = SdkApiClient.getInstance(activity).createOrder(
					chargeInfo, "huawei");
			try {
				if (!TextUtils.isEmpty(result)) {
					order = new JSONObject(result).getString("order_id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			order = "null";
		}
		return order;
	}

	/**
	 * When the pay plugin fails to load, it shows a toast and does not invoke callBack; otherwise
	 * the result comes later through payHandler.
	 */
	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		if (!initPayPlugin(activity)) {
			Toast.makeText(activity, "call initMicroKernel failed",
					Toast.LENGTH_LONG).show();
		} else {
			startPay(activity, chargeInfo);
		}

	}

	/** 处理支付结果的Handler */
	private Handler payHandler = new HuaweiPayResultHandler(this);

	/** 返回cp支付成功 */
	protected void onChargeSuccess() {
		// Status 0 means the pay flow finished; onChargeCancelled sends -2 instead.
		CommonBackChargeInfo backCharge = new CommonBackChargeInfo();
		backCharge.desc = "充值流程完成";
		backCharge.statusCode = 0;
		callBack.onFinish(backCharge.toString(), backCharge.statusCode);
	}

	/** 返回cp支付未完成 */
	protected void onChargeCancelled() {
		CommonBackChargeInfo backCharge = new CommonBackChargeInfo();
		backCharge.desc = "充值流程未完成";
		backCharge.statusCode = -2;
		callBack.onFinish(backCharge.toString(), backCharge.statusCode);
	}

	protected void startPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		// If amount and rate are integers, an amount of 650 with a rate of 10 gives 10 * 6 = 60,
		// followed by the product name.
		String productDesc = chargeInfo.getRate() * (chargeInfo.getAmount() / 100) + chargeInfo.getProductName();
		Map<String, Object> objMap = new HashMap<String, Object>();
		objMap.put("userID", params[0]);
		objMap.put("applicationID", AppDeviceInfo.getAppIdInt(activity) + "");
		// The same integer division turns 650 into "6.00".
		objMap.put("amount", chargeInfo.getAmount() / 100 + ".00");
		objMap.put("productName", chargeInfo.getProductName());
		objMap.put("productDesc", productDesc);
		objMap.put("requestId", chargeInfo.getOrderId());
		
		// The six keys in objMap are signed with params[2]. payParams repeats them with the same
		// values, so changing one side alone makes sign cover different data from what is sent.
		String noSign = HuaweiPayUtil.getSignData(objMap);
		Logger.log("noSign=" + noSign);
		String sign = Rsa.sign(noSign,params[2]);
		Logger.log("sign= " + sign);
		Map payParams = new HashMap();
		payParams.put("amount", chargeInfo.getAmount() / 100 + ".00");
		payParams.put("productName", chargeInfo.getProductName());
		payParams.put("requestId", chargeInfo.getOrderId());
		payParams.put("productDesc", productDesc);
		payParams.put("applicationID", AppDeviceInfo.getAppIdInt(activity) + "");
		payParams.put("userID", params[0]);
		payParams.put("sign", sign);
		payParams.put("userName", payeeName);
		payParams.put("extReserved", AppDeviceInfo.getAppIdInt(activity) + "");
		/** accessToken */
		payParams.put("accessToken", accessToken);
		payParams.put("showLog", false);
		// 1000 is the what value that HuaweiPayResultHandler handles.
		huaweiPay.startPay(activity, payParams, payHandler, 1000);
	}

	/** 用户登录后的access token */
	static String accessToken;
}
