/*
 * Connects the common SDK channel interface to the Wandou games API. The API object and the
 * signed-in player are static and shared with the listener and task classes. initSdkPlugin and
 * initGamesApi prepare the API before init, the login listeners set currentPlayer, and the logout
 * listeners clear it. Callers' callbacks are stored on the instance and later reached by listeners
 * through onPaySucceeded, onPayFailed, notifyLoginResult or LoginHelper. Reports to the SDK server
 * run on new threads through the Wandou task classes.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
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
import cn.draritro.commonsdk.util.MiscUtil;

import com.wandoujia.mariosdk.plugin.api.api.WandouGamesApi;
import com.wandoujia.mariosdk.plugin.api.model.model.WandouPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class WandouChannel implements SdkChannel {

	Activity activity;
	CommonSdkCallBack callback;

	/**
	 * Channel key sent to the server by createOrder; the task classes pass the same literal on
	 * their own.
	 */
	private final String channelName = "wandou";

	/**
	 * Built only by initGamesApi. init fails while it is null, but login, logout, relogin and
	 * getUserInfo dereference it without a check.
	 */
	public static WandouGamesApi gamesApi;
	/**
	 * Set by the login listeners and cleared by both logout listeners. createOrder and the
	 * extra-data task use null to mean nobody is signed in.
	 */
	public static WandouPlayer currentPlayer;
	/**
	 * Element 0 is parsed as the long app id and element 1 is passed as the key.
	 */
	public static String[] initArgs = null;

	static long loginTime = 0;

	public WandouChannel() {
	}

	/**
	 * Needs initArgs filled first by initSdkPlugin or init. Long.valueOf throws
	 * NumberFormatException if element 0 is not a decimal number.
	 */
	public static void initGamesApi(Application app) {
		WandouGamesApi.Builder builder = new WandouGamesApi.Builder(
				app,
				Long.valueOf(initArgs[0]),
				initArgs[1]
			);

		gamesApi = builder.create();
		gamesApi.setLogEnabled(true);
	}

	/**
	 * Stores initArgs and registers the plugin with the application context, which is what lets
	 * initGamesApi be called afterwards.
	 */
	public static void initSdkPlugin(Context context) {
		initArgs = AppDeviceInfo.getAppIdAndKey(context);
		WandouGamesApi.initPlugin(
				context.getApplicationContext(),
				Long.valueOf(initArgs[0]),
				initArgs[1]
			);
	}

	/**
	 * With no current player it starts a login with null loginInfo and callback and returns the
	 * literal string "null", so the caller must retry after login. login keeps the stored callback
	 * when given null.
	 */
	@Override
	public String createOrder(CommonSdkChargeInfo info, Activity activity) {
		String result = null;

		if (currentPlayer == null) {
			login(activity, null, null);
			result = "null";
			return result;
		}

		info.setUid(String.valueOf(currentPlayer.getId()));
		String ret = SdkApiClient.getInstance(activity).createOrder(info, channelName);
		try {
			if (!TextUtils.isEmpty(ret)) {
				JSONObject jObject = new JSONObject(ret);
				// Only "order_id" is read; an empty or non-JSON reply returns null.
				result = jObject.getString("order_id");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Status -2, delivered to whichever callback pay last stored; nothing happens if that is null.
	 */
	protected void onPayFailed() {

		CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
		backChargeInfo.statusCode = -2;
		backChargeInfo.desc = "充值流程未完成";
		if (callback != null) {
			callback.onFinish(backChargeInfo.toString(),
					backChargeInfo.statusCode);
		}

	}

	@Override
	public void reportEvent(int type) {
		new Thread(new WandouStatusTask(this, type)).start();
	}

	@Override
	public void destroy(Activity activity) {
	}

	@Override
	public void exit(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo,
			CommonSdkCallBack callBack) {
		this.callback = callBack;
		this.activity = activity;
		try {
			// The label passed to the Wandou pay call is this computed value joined directly to
			// the product name, while the raw amount goes as the amount argument.
			final double wandouPrice = MiscUtil
					.multiply(MiscUtil.divide(chargeInfo.getAmount(),
							100.0), chargeInfo.getRate());
			gamesApi.pay(activity, wandouPrice + chargeInfo.getProductName(),
					chargeInfo.getAmount(), chargeInfo.getOrderId(),
					new WandouPayListener(this));

		} catch (NumberFormatException e) {
			e.printStackTrace();
			Logger.logWithTag("wdj_pay", "Price input parse error: "
					+ e.toString());
		}

	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		new Thread(new WandouExtendDataTask(this, activity, data)).start();
	}

	/**
	 * Fails with -1 when no app id and key are found or gamesApi has not been built. Otherwise the
	 * login-check listener either signs in an existing player through LoginHelper or reports init
	 * success.
	 */
	@Override
	public void init(Activity activity, final CommonSdkInitInfo initInfo,
			final CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;

		initArgs = AppDeviceInfo.getAppIdAndKey(activity);
		if (initArgs == null) {
			callBack.onFinish("初始化失败", -1);
			return;
		} else if (gamesApi == null) {
			callBack.onFinish("初始化失败,application未初始化", -1);
			return;
		}

		gamesApi.init(activity);
		gamesApi.isLoginned(new WandouLoginCheckListener(this, callBack));
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack callBack) {
		// A null callBack keeps the previous callback, which the login started by createOrder
		// depends on.
		if (callBack != null) {
			this.callback = callBack;
		}
		this.activity = activity;
		AppDeviceInfo.enabled = true;
		loginTime = System.currentTimeMillis();
		gamesApi.login(new WandouLoginListener(this));
	}

	@Override
	public void showFlowView(Activity activity, boolean show) {
		// show maps to onResume and hide to onPause of the games API; both are ignored until
		// gamesApi is built.
		if (gamesApi != null) {
			if (show) {
				gamesApi.onResume(activity);
			} else {
				gamesApi.onPause(activity);
			}
		}
	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {
	}

	/**
	 * The player id is sent as the login token on a new thread.
	 */
	protected void reportUserId(String userId) {
		new Thread(new WandouTokenTask(this, userId)).start();
	}

	@Override
	public void setDebugMode(boolean isdebug) {
	}

	protected void onPaySucceeded() {

		CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
		backChargeInfo.statusCode = 0;
		backChargeInfo.desc = "充值流程完成";
		if (callback != null) {
			callback.onFinish(backChargeInfo.toString(),
					backChargeInfo.statusCode);
		}

	}

	/**
	 * WandouLoginListener passes 2 for a cancelled login and -1 for other failures; the timestamp
	 * is epoch milliseconds as a string.
	 */
	void notifyLoginResult(int statusCode) {
		CommonBackLoginInfo loginResultInfo = new CommonBackLoginInfo();
		loginResultInfo.statusCode = statusCode;
		loginResultInfo.timestamp = System.currentTimeMillis() + "";
		if (callback != null) {
			callback.onFinish(loginResultInfo.toString(), loginResultInfo.statusCode);
		}
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;
		if (gamesApi.isLoginned()) {
			WandouPlayer player = gamesApi.getCurrentPlayerInfo();
			// Each player field is escaped with JSONObject.quote, so quotes in a nickname cannot
			// break the hand-built JSON.
			String result = "{\"userId\":"
					+ JSONObject.quote(player.getId())
					+ ", \"userName\":"
					+ JSONObject.quote(player.getNick())
					+ ","
					+ "\"avatar\" : " + JSONObject.quote(player.getAvatar()) + "}";
			callBack.onFinish(result.toString(), 0);
		} else {
			callBack.onFinish("请先登录", -1);
		}

	}

	@Override
	public void relogin(Activity activity, CommonSdkLoginInfo loginInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;

		// Logs out first; the listener then clears the player and calls login with the stored
		// activity and callback plus this loginInfo.
		gamesApi.logout(new WandouLogoutThenLoginListener(this, loginInfo));
	}

	@Override
	public void setCallBack(CommonSdkCallBack callBack) {
	}

	@Override
	public void bindActivity(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;
	}

	@Override
	public void showUserCenter(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;
	}

	@Override
	public void onPause(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack callBack) {
		// The result goes to the callBack passed here, not to the stored callback.
		gamesApi.logout(new WandouLogoutCallback(this, callBack));
	}

}
