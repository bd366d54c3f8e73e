/*
 * Adapts the common SDK channel interface to Vivo by handing login, relogin and payment to
 * VivoActivty as intents told apart by a "requestId" extra: 0, 1 and 2. The caller's callback
 * reaches VivoActivty through its static callBack field. createOrder keeps the server's signature
 * on this instance, so pay must follow createOrder on the same instance for that signature to be
 * attached. Event and extra-data reports run on new threads through the Vivo task classes, which
 * read the static userId and loginTime.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.VivoActivty;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.api.SdkChannel;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.AppDeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoChannel implements SdkChannel {

	private String vivoSignature;
	Activity activity;
	private CommonSdkCallBack callback;
	/**
	 * Not assigned in this class. createOrder refuses to build an order while it is null or empty,
	 * and the task classes report under this id.
	 */
	public static String userId;
	/**
	 * Set by login and relogin. The extra-data task subtracts it from the current time, so while
	 * it is still 0 the reported duration is the whole epoch time in seconds.
	 */
	static long loginTime = 0;

	public VivoChannel() {
	}

	@Override
	public void destroy(Activity activity) {

	}

	@Override
	public void exit(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;
	}

	/**
	 * Returns the literal string "null" when no user id is known. It returns null when the server
	 * reply is empty or lacks either key, and otherwise the "vivoOrder" value.
	 */
	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		String result = null;
		if (TextUtils.isEmpty(userId)) {
			result = "null";
			return result;
		}
		chargeInfo.setUid(userId);
		String ret = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "vivo");
		try {
			if (!TextUtils.isEmpty(ret)) {
				JSONObject jObject = new JSONObject(ret);
				System.out.println("result=" + ret);
				// The signature is kept on the instance so a later pay can attach it; it holds
				// only the most recent order's value.
				vivoSignature = jObject.getString("vivoSignature");
				System.out.println("vivoSin=" + vivoSignature);
				result = jObject.getString("vivoOrder");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void reportEvent(int type) {
		new Thread(new VivoStatusTask(this, type)).start();
	}

	/**
	 * Attaches the signature parsed by the last createOrder before the charge info travels in the
	 * intent. If no order was parsed, that signature is still null.
	 */
	protected void launchPayActivity(Activity activity, CommonSdkChargeInfo chargeInfo) {
		chargeInfo.setVivoSign(vivoSignature);
		Intent intent = new Intent(activity, VivoActivty.class);
		intent.putExtra("requestId", 2);
		intent.putExtra("info", chargeInfo);
		activity.startActivity(intent);
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;
		// The callback travels through VivoActivty's static field rather than the intent, so each
		// login, relogin or pay replaces the previous one.
		VivoActivty.callBack = callBack;
		launchPayActivity(activity, chargeInfo);

	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		new Thread(new VivoExtendDataTask(this, activity, data)).start();
	}

	/**
	 * Only checks that AppDeviceInfo yields a non-empty cp id string. No Vivo call is made, and
	 * the callback fires at once with -1 or 0.
	 */
	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
		this.activity = activity;
		String vivoStoreCode = AppDeviceInfo.getCpIdStr(activity);
		if (TextUtils.isEmpty(vivoStoreCode)) {
			callBack.onFinish("参数为空", -1);
			return;
		}
		callBack.onFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;
		loginTime = System.currentTimeMillis();
		AppDeviceInfo.enabled = true;
		Intent intent = new Intent(activity, VivoActivty.class);

		VivoActivty.callBack = callBack;

		intent.putExtra("requestId", 0);
		activity.startActivity(intent);

	}

	@Override
	public void showFlowView(Activity activity, boolean show) {
	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {
	}

	@Override
	public void setDebugMode(boolean isdebug) {
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;
	}

	@Override
	public void relogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;
		loginTime = System.currentTimeMillis();
		Intent intent = new Intent(activity, VivoActivty.class);
		VivoActivty.callBack = callBack;
		intent.putExtra("requestId", 1);
		activity.startActivity(intent);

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
	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack callBack) {
	}
}
