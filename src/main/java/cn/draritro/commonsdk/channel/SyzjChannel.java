/*
 * Implements the common channel contract on top of the PaySdk singleton: login and relogin
 * register listeners that fill the static userId and report the login, and pay builds an OrderInfo
 * from device config and the charge info before handing it to PaySdk. Init reports success at once
 * without contacting the SDK. Most entry points overwrite callBack and activity, which the
 * listeners and the onCharge and onLoginFailed methods use later. Reports and extend-data uploads
 * each run on a new thread.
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

import com.sjwyx.app.paysdk.domain.OrderInfo;
import com.sjwyx.app.paysdk.util.PaySdk;

import org.json.JSONException;
import org.json.JSONObject;

public class SyzjChannel implements SdkChannel {
	Activity activity;
	/**
	 * Static so the listeners and background tasks can read and write it without an instance
	 * reference.
	 */
	static String userId;
	/**
	 * Milliseconds of the latest login, relogin or fast-login success; SyzjExtendDataTask
	 * subtracts it from the current time.
	 */
	static long loginTime=0;
	CommonSdkCallBack callBack;
	

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		if(TextUtils.isEmpty(userId)){
			// Returns the string "null", not a null reference, when no user has logged in.
			return "null";
		}else{
			String orderId = null;
			chargeInfo.setUid(userId);
			String response = SdkApiClient.getInstance(activity).createOrder(chargeInfo,"syzj");
			if(!TextUtils.isEmpty(response)){
				try {
					JSONObject o = new JSONObject(response);
					// A missing order_id throws JSONException, caught here, so orderId stays null;
					// an empty reply skips parsing with the same result.
					orderId = o.getString("order_id");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return orderId;
		}
	}

	@Override
	public void destroy(Activity activity) {
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}
	
	protected void startPay(Activity activity,CommonSdkChargeInfo info){
		// 把订单信息传入
		OrderInfo oi = new OrderInfo();
		// Expects at least four entries, read as cpId, gameId, channelId and game edition; fewer
		// throws ArrayIndexOutOfBoundsException.
		Integer[] ids = AppDeviceInfo.getLoginActivityConfig(activity);
		oi.setCpId(ids[0]);
		oi.setCpSecretKey(AppDeviceInfo.getAppKey(activity));
		oi.setServerId(info.getServerId());
		oi.setRoleId(info.getRoleId());
		oi.setNotifyUrl("http://notify.sdkhost.example/platform_api/?channel=syzj&ac=notify");
		oi.setCpExtInfo(info.getCallBackInfo());
		oi.setGameId(ids[1]);
		oi.setChannelId(ids[2]);
		oi.setGameEdition(ids[3]+"");
		Logger.log("cpid"+ids[0]+"--setGameId"+ids[1]+"--ChannelId"+ids[2]+"--GameEdition"+ids[3]);
		// Amounts of 0 or 1 leave the quota unset; larger ones set the top-up to amount / 100 with
		// the remainder dropped, so 650 becomes 6.
		if(info.getAmount()>1){
			oi.setQuota(true);
			oi.setTopupMoney(info.getAmount()/100);
		}
		// The listener gets this channel so success and failure reach the stored callBack.
		PaySdk.getInstance(activity).pay(oi, new SyzjPayListener(this));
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
		// Each call starts a new thread for the upload.
		new Thread(new SyzjExtendDataTask(this, activity, data)).start();
	}

	@Override
	public void init(final Activity activity, final CommonSdkInitInfo info,
			final CommonSdkCallBack callBack) {
		this.activity = activity;
		// Reports success with code 0 at once; PaySdk is first used at login or pay.
		callBack.onFinish("初始化成功", 0);
	}

	@Override
	public void login(final Activity activity, CommonSdkLoginInfo loginInfo,
			final CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		loginTime = System.currentTimeMillis();
		AppDeviceInfo.enabled = true;
		PaySdk.getInstance(activity).login(new SyzjLoginListener(this));
	}

	@Override
	public void showFlowView(Activity activity, boolean isVisible) {
	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {
		
	}

	protected void reportUserLogin(String userId){
		new Thread(new SyzjUserReportTask(this, userId)).start();
	}

	@Override
	public void setDebugMode(boolean isDebug) {
	}

	/**
	 * Reports status 0 through the stored callBack, which pay sets before the listener can fire.
	 */
	protected void onChargeComplete(){
		CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
		chargeInfo.statusCode=0;
		chargeInfo.desc="充值流程完成";
		callBack.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
	}
	@Override
	public void exit(Activity activity, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void relogin(Activity activity, CommonSdkLoginInfo loginInfo,
			final CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		loginTime = System.currentTimeMillis();
		// Uses SyzjFastLoginListener, which also resets loginTime when the login succeeds.
		PaySdk.getInstance(activity).login(new SyzjFastLoginListener(this));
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
	}

	@Override
	public void reportEvent(int level) {
		new Thread(new SyzjLevelReportTask(this, level)).start();
	}

	/**
	 * Reports status -2; the pay listener calls it from both onError and onFail.
	 */
	protected void onChargeIncomplete() {
		CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
		chargeInfo.statusCode=-2;
		chargeInfo.desc="充值流程未完成";
		callBack.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
	}

	/**
	 * Reports status -1 stamped with the current time in milliseconds.
	 */
	void onLoginFailed() {
		CommonBackLoginInfo back = new CommonBackLoginInfo();
		back.timestamp = System.currentTimeMillis()+"";
		back.statusCode=-1;
		callBack.onFinish(back.toString(), back.statusCode);
	}

}
