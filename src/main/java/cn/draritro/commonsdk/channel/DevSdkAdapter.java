/*
 * Adapts the ddle channel SDK (DevSDK from WinAdsSDK) to the common SdkChannel interface. init
 * must run first, because it creates devSdk, which login, pay, showUserCenter and destroy call.
 * Many entry points store the latest activity and callback in fields that the listener objects
 * read later: LoginResultListener fills the user fields and reports success, and PayExitListener
 * calls notifyPayCancelled. The login time and game user id are static, so all instances and the
 * background tasks for events, extended data and user id reporting share them.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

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

import com.content.DevSDK;
import com.content.WinAdsSDK;
import com.plugin.interfaces.SDKListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DevSdkAdapter implements SdkChannel {
	
	private DevSDK devSdk;
	
	/**
	 * Callback from the latest call that stored one; LoginResultListener and notifyPayCancelled
	 * report through it.
	 */
	CommonSdkCallBack callBack;
	
	private String partnerCode="",partnerKey="",channelCode="",signKey="";
	
	private CommonSdkCallBack pendingCallBack;
	
	/**
	 * Empty until a login result arrives; while it is empty, createOrder sends no request and
	 * submitExtendData does nothing.
	 */
	static String gameUserId = ""; 
	String userName = "";
	
	/**
	 * Set by login and relogin; DdleExtendDataTask subtracts it from the current time to get the
	 * session length.
	 */
	static long loginTimeMillis = 0;//用户登陆时间
	
	String appId="";
	
	Activity activity;
	
	/**
	 * Each listener is built with this adapter, so its callbacks can write back into the adapter's
	 * fields.
	 */
	private SDKListener loginListener = new LoginResultListener(this);
	private SDKListener loginExitListener = new DdleLoginExitListener(this);
	private SDKListener payExitListener = new PayExitListener(this);
	private SDKListener personalCenterListener = new EmptyListener(this);

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo,Activity act) {
		String orderId = null;
        Logger.log("gameuserid===" + gameUserId);
        // 建立请求
        if (TextUtils.isEmpty(gameUserId)) {
            Logger.log("订单号为空");
            return "null";
        }
        chargeInfo.setUid(gameUserId);
        
        String json = SdkApiClient.getInstance(act).createOrder(chargeInfo, "ddle");
        
        Logger.log("jsonuser===" + json);
        try {
			if (TextUtils.isEmpty(json)) {
				Logger.log("kong");
			} else {
				JSONObject customerObject = new JSONObject(json);
				// A reply without order_id throws JSONException, which is caught, so null is
				// returned; an empty reply also yields null.
				orderId = customerObject.getString("order_id");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return orderId;
	}

	protected void notifyPayCancelled() {
		CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
		// -2 marks an unfinished payment flow; the callback is normally the one stored by pay.
		backChargeInfo.statusCode = -2;
		backChargeInfo.desc = "充值流程未完成";

		callBack.onFinish(backChargeInfo.toString(),
				backChargeInfo.statusCode);
	}

	
	@Override
	public void reportEvent(int level) {
		
		DdleLevelTask levelTask = new DdleLevelTask(this, level);
		// The report runs on its own thread, so the SdkApiClient call does not block the caller.
		new Thread(levelTask).start();
	}

	@Override
	public void destroy(Activity activity) {
		devSdk.destory();
	}

	@Override
	public void exit(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
	}

	@Override
	public void pay(Activity act, CommonSdkChargeInfo chargeInfo,final CommonSdkCallBack callback) {
		this.activity = act;
		this.callBack = callback;
		
        Logger.log("充值json---");
		// Integer division drops the remainder: an amount of 1050 is passed as "10".
		int org = chargeInfo.getAmount()/100;
		String pro_desc = " 1元="+chargeInfo.getRate()+chargeInfo.getProductName();
		// payExitListener turns the SDK's exit callback into notifyPayCancelled.
		devSdk.hdPay(chargeInfo.getOrderId(),org+"", 1, pro_desc,chargeInfo.getCallBackInfo(), "http://pay.example/platform_api/ddle_notify.php", chargeInfo.getRoleName(), chargeInfo.getServerId(), payExitListener);
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		// Skipped until a login has filled gameUserId.
		if(!TextUtils.isEmpty(gameUserId)){
			DdleExtendDataTask extendDataTask = new DdleExtendDataTask(this, activity, extendData);
			new Thread(extendDataTask).start();	
		}
	}
	
	@Override
	public void init(final Activity activity, CommonSdkInitInfo initInfo,final CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
		
		AppDeviceInfo.enabled = true;
		WinAdsSDK.init(activity);
		// devSdk exists only after this line; success is reported at once, without waiting on the
		// SDK.
		devSdk = WinAdsSDK.getInstance();
		callback.onFinish("初始化成功",0);
	}

	@Override
	public void login(Activity act, CommonSdkLoginInfo loginInfo,final CommonSdkCallBack callback) {
		this.activity = act;
		this.callBack = callback;
		
		// Start of the session later measured by DdleExtendDataTask.
		loginTimeMillis = System.currentTimeMillis();
		AppDeviceInfo.enabled = true;
		
		// Results arrive on loginListener, which parses the user and calls reportUserId;
		// loginExitListener only logs.
		devSdk.hdLogin(loginListener,loginExitListener);
	}

	@Override
	public void showFlowView(Activity activity, boolean isShow) {
	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack callback) {
		this.pendingCallBack = callback;
	}

	protected void reportUserId(String uid) {
		Thread thread = new Thread(new UserIdReportTask(this, uid));
		thread.start();
	}

	@Override
	public void setDebugMode(boolean debugMode) {
		if(debugMode){
			Logger.debugEnabled = true;
		}else{
			Logger.debugEnabled = false;
		}
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
	}

	@SuppressWarnings("static-access")
	@Override
	public void relogin(Activity act, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
		this.activity = act;
		this.callBack = callback;
		
	    loginTimeMillis = System.currentTimeMillis();
	    
	    // login sets the time again and registers the same listeners again.
	    login(activity, loginInfo, callBack);
	}

	@Override
	public void setCallBack(CommonSdkCallBack callback) {
		
	}
	
	@Override
	public void bindActivity(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
	}

	@Override
	public void showUserCenter(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
		devSdk.hdPersonalCenter(personalCenterListener);
	}

	@Override
	public void onPause(Activity activity, CommonSdkCallBack callback) {
		
	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack callback) {
		// Only reports success to the callback; the channel SDK is not called.
		callback.onFinish("注销登陆", 0);	
	}
}
