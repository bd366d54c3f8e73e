/*
 * Adapts the Yayawan SDK to SdkChannel. Entry methods store the activity and callback and call
 * YayaWan. The Yayawan callbacks report back through notifyLoginResult, onPaySuccess, onPayFailed
 * and reportUidAsync. The uid lives on the instance, so each YayawanSdk has its own login state,
 * while loginTime and the account-switch callback are static. Server work runs on new threads
 * through the report tasks.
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

import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.main.YayaWan;

import org.json.JSONException;
import org.json.JSONObject;

public class YayawanSdk implements SdkChannel {

	private static CommonSdkCallBack staticCallback;
	Activity activity;
	CommonSdkCallBack callback;
	/**
	 * Static, so the extend-data task reads the time of the latest login made through any
	 * instance.
	 */
	static long loginTime = 0l;
	/**
	 * Stays null until a Yayawan login succeeds. createOrder, the status task and the extend-data
	 * task skip their work while it is empty.
	 */
	String uid = null;

	public static void showAnimation(Activity act, CommonSdkCallBack callback) {
		YayaWan.animation(act, new AnimationCallbackAdapter(callback));
	}

	@Override
	public String createOrder(CommonSdkChargeInfo info, Activity act) {
		String result = null;
		// Returns the text "null" when not logged in, and the order_id on success. It returns Java
		// null for an empty or unparsable response.
		if (TextUtils.isEmpty(uid)) { // uid为空，说明没有登录
			result = "null";
		} else {
			info.setUid(uid);
			String response = SdkApiClient.getInstance(act).createOrder(info, "yayawan");
			try {
				if (!TextUtils.isEmpty(response)) {
					JSONObject object = new JSONObject(response);
					result = object.getString("order_id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 充值失败回调通知
	 */
	protected void onPayFailed() {
		CommonBackChargeInfo info = new CommonBackChargeInfo();
		info.statusCode = -2;
		info.desc = "充值流程未完成";
		// With the null check, a pay result that arrives before any callback is set is dropped
		// without an exception.
		if(callback!=null)
		callback.onFinish(info.toString(), info.statusCode);
	}

	/**
	 * 支付成功回调通知
	 */
	protected void onPaySuccess() {
		CommonBackChargeInfo info = new CommonBackChargeInfo();
		info.statusCode = 0;
		info.desc = "充值流程完成";
		if(callback!=null)
		callback.onFinish(info.toString(), info.statusCode);
	}

	@Override
	public void reportEvent(int statusCode) {
		new Thread(new YayawanStatusReportTask(this,statusCode)).start();
	}


	@Override
	public void destroy(Activity act) {
	}

	@Override
	public void exit(Activity act, CommonSdkCallBack callback) {
		this.activity = act;
		this.callback = callback;
	}

	@Override
	public void pay(Activity act, CommonSdkChargeInfo info, CommonSdkCallBack callback) {
		this.callback = callback;
		this.activity = act;
		Order order = new Order();
		// The amount is passed to Yayawan unchanged, with no split between fixed and variable
		// paths.
		order.money = info.getAmount();
		order.goods = info.getProductName();
		order.ext = info.getCallBackInfo();
		order.orderId = info.getOrderId();
		YayaWan.payment(act, order, new YayawanPayCallback(this));
	}

	@Override
	public void submitExtendData(final Activity act, CommonSdkExtendData extendData) {
		// A thread starts even without a uid, because the task itself checks the uid and the data.
		new Thread(new YayawanExtendDataTask(this,extendData,act)).start();
	}

	@Override
	public void init(Activity act, CommonSdkInitInfo initInfo, CommonSdkCallBack callback) {
		// Reports success at once without storing the activity or callback. YayaWan.init is called
		// from showFlowView instead.
		callback.onFinish("初始化成功", 0);
	}


	@Override
	public void login(Activity act, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
		// A null callback keeps the previous one. This lets YayawanLoginCallback.onLogout restart
		// login with the stored callback.
		if (callback != null) {
			this.callback = callback;
		}
		this.activity = act;
		AppDeviceInfo.enabled = true;
		// Marks the start of this login, for the elapsed time that the extend-data task sends.
		loginTime = System.currentTimeMillis();
		YayaWan.login(act, new YayawanLoginCallback(this,act));
	}

	@Override
	public void showFlowView(Activity act, boolean isShow) {
		if (isShow) {
			YayaWan.init(act);
		} else {
			YayaWan.stop(act);
		}
	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack callback) {
		YayawanSdk.staticCallback = callback;
	}

	protected void reportUidAsync(final String uid) {// 异步使用uid上报登入
		new Thread(new YayawanUidReportTask(this, uid)).start();
	}

	@Override
	public void setDebugMode(boolean isDebug) {
	}

	/**
	 * The login callback calls this with 2 for cancel and -1 for error.
	 */
	void notifyLoginResult(int statusCode){
		CommonBackLoginInfo info = new CommonBackLoginInfo();
		info.statusCode = statusCode;
		info.timestamp = System.currentTimeMillis() + "";
		if(callback!=null)
			callback.onFinish(info.toString(), info.statusCode);
	}
	
	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
	}
	@Override
	public void relogin(Activity act, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback){		
		this.activity = act;
		this.callback = callback;
		// login sets the fields again, except that a null callback set above stays null.
		login(act, loginInfo, callback);
	}
	@Override
	public void setCallBack(CommonSdkCallBack callback) {
		
	}
	@Override
	public void bindActivity(Activity act, CommonSdkCallBack callback) {
		this.activity = act;
		this.callback = callback;
	}
	@Override
	public void showUserCenter(Activity act, CommonSdkCallBack callback) {
		this.activity = act;
		// Unlike the other entry methods, this one does not store the callback.
		YayaWan.accountManager(act);
	}
	@Override
	public void onPause(Activity act, CommonSdkCallBack callback) {
		this.activity =act;
		
	}
	/**
	 * Does nothing. The uid is kept and no callback is sent.
	 */
	@Override
	public void logout(Activity act, CommonSdkCallBack callback) {
		
		
	}
}
