/*
 * Adapts SdkChannel to the Tencent login SDK and the UnipayPlugAPI payment plugin. init creates
 * the Tencent instance and configures and binds the payment service. login runs through
 * QqLoginListener, which fills the static qqUser with tokens and reports through callBack. pay
 * sends coin purchases to UnipayPlugAPI. QqPayCallback later reads orderId, rate, env and qqUser
 * to build a report and reports success or failure. Most entry points overwrite activity and
 * callBack, so results go to the callback set last.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import cn.draritro.commonsdk.entry.QQuserInfo;
import cn.draritro.commonsdk.util.AppDeviceInfo;
import cn.draritro.commonsdk.util.Logger;

import com.tencent.tauth.Tencent;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class QqChannel implements SdkChannel {

	/**
	 * init creates this. login, relogin and logout all use it, so init must run first.
	 */
	private Tencent tencent;
	private String scope="all";
	
	/**
	 * Created by init or by showFlowView, whichever runs first. setDebugMode uses it directly, so
	 * one of those must have run before it.
	 */
	private UnipayPlugAPI payApi=null;
	CommonSdkCallBack callBack;
	Activity activity;
	//正式与测试标签
	String env="online";
	/**
	 * Holds the order id of the latest pay call. QqPayCallback puts it in the report, so a second
	 * pay before the first result arrives replaces it.
	 */
	String orderId;
	//当前用户
	static QQuserInfo qqUser;
	//登录时间
	static long loginStartTime=0;
	/**
	 * Set by createOrder from the charge info and read by QqPayCallback as a divisor. It stays 0
	 * until createOrder has run with a logged-in user.
	 */
	int rate;

	@Override
	public void init(Activity act, CommonSdkInitInfo info, CommonSdkCallBack sdkCallBack) {
		activity=act;
		String appid=AppDeviceInfo.getAppIdWithoutPrefix(act);
		if(TextUtils.isEmpty(appid)){
			sdkCallBack.onFinish("初始化失败", -1);
			return;
		}
		Logger.log(appid);
		tencent = Tencent.createInstance(appid, act.getApplicationContext());
		// payApi survives repeated init calls, but its callback, offer id, env and logging are set
		// again each time.
		if(payApi == null)
        payApi = new UnipayPlugAPI(act);
		payApi.setNumVisible(true);
		payApi.setCallBack(payCallBack);
		payApi.bindUnipayService(); 
		payApi.setOfferId(appid);
		// Resets env and logging to release, which overwrites any earlier setDebugMode(true); the
		// env field is left as it was.
		payApi.setEnv("release");
		payApi.setLogEnable(false);
		// Each init replaces qqUser with a new empty QQuserInfo, which drops any earlier login's
		// tokens.
		qqUser=new QQuserInfo();
		sdkCallBack.onFinish("初始化成功", 0);
	}

	/**
	 * The result arrives in QqLoginListener, which reports through activity and callBack, so both
	 * are set before the call.
	 */
	@Override
	public void login(Activity act, CommonSdkLoginInfo info, CommonSdkCallBack sdkCallBack) {
		activity=act;
		callBack=sdkCallBack;
		loginStartTime=System.currentTimeMillis();
		AppDeviceInfo.enabled=true;
		tencent.login(act, scope, new QqLoginListener(this));
	}

	/**
	 * Logs out of Tencent first, then runs login with the same arguments, which sets activity,
	 * callBack and loginStartTime again.
	 */
	@Override
	public void relogin(Activity act, CommonSdkLoginInfo info,
			CommonSdkCallBack sdkCallBack) {
		activity=act;
		callBack=sdkCallBack;
		loginStartTime=System.currentTimeMillis();
		tencent.logout(activity);
		login(activity,info,sdkCallBack);
	}

	@Override
	public void logout(Activity act, CommonSdkCallBack sdkCallBack) {
		tencent.logout(act);
		sdkCallBack.onFinish("注销成功", 0);
	}

	/**
	 * Only stores the Activity and callback; it requests and reports no user info.
	 */
	@Override
	public void getUserInfo(Activity act, CommonSdkCallBack sdkCallBack) {
		activity=act;
		callBack=sdkCallBack;
	}

	@Override
	public void pay(Activity act, CommonSdkChargeInfo info, CommonSdkCallBack sdkCallBack) {
		activity=act;
		callBack=sdkCallBack;
		// Stores the order id for QqPayCallback before the payment starts, because that callback
		// may fire at any time after.
		this.orderId=info.getOrderId();
		startPayment(act, info);
	}

	/**
	 * 创建订单 返回统一号订单号
	 */
	@Override
	public String createOrder(CommonSdkChargeInfo info, Activity act) {
		// qqUser exists only after init. Returns the string "null" when there is no uid, a real
		// null when the reply is empty or not valid JSON, and otherwise the reply's order_id. The
		// rate is stored only on the path with a uid.
		String value = null;
		if (TextUtils.isEmpty(qqUser.uid)) {
			value = "null";
		} else {
			info.setUid(qqUser.uid);
			rate=info.getRate();
			String json = SdkApiClient.getInstance(act).createOrder(info,
					"qq");
			try {
				if (!TextUtils.isEmpty(json)) {
					JSONObject jsonObject = new JSONObject(json);
					value = jsonObject.getString("order_id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return value;
	}


	/**
	 * Here the flag binds or unbinds the payment service rather than showing a view. payApi is
	 * created if init has not run.
	 */
	@Override
	public void showFlowView(Activity act, boolean show) {
		if(payApi == null)
	        payApi = new UnipayPlugAPI(act);
		if(show)
			payApi.bindUnipayService(); 
		else
			payApi.unbindUnipayService();
	}

	@Override
	public void setDebugMode(boolean debug) {
		if(debug) {
			payApi.setEnv("test");
			payApi.setLogEnable(true); //设置SDK打印"log"的开关
			// env is sent as the report's "type" by QqPayCallback, so a payment result reports
			// "test" or "online" to match this flag.
			env="test";
		} else {
			env="online";
			payApi.setEnv("release");
			payApi.setLogEnable(false);
		}
	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack sdkCallBack) {

	}
	
	@Override
	public void setCallBack(CommonSdkCallBack sdkCallBack) {
	}

	@Override
	public void exit(Activity act, CommonSdkCallBack sdkCallBack) {
		activity=act;
		callBack=sdkCallBack;
	}
	
	@Override
	public void bindActivity(Activity act, CommonSdkCallBack sdkCallBack) {
		activity = act;
		callBack = sdkCallBack;
	}

	@Override
	public void showUserCenter(Activity act, CommonSdkCallBack sdkCallBack) {
		activity = act;
		callBack = sdkCallBack;
	}

	@Override
	public void submitExtendData(Activity act, CommonSdkExtendData data) {
		new Thread(new QqExtendTask(this,act,data)).start();
	}


	@Override
	public void reportEvent(int event) {
		new Thread(new QqStatusTask(this,event)).start();
	}

	
	
	
	/**
	 * Loads the drawable named pay_icon from the app's resources as PNG bytes and passes them to
	 * the payment call. Every call needs the token fields that QqLoginListener stored in qqUser.
	 */
	protected void startPayment(final Activity activity, CommonSdkChargeInfo info) {
        try {
            // 获取APP图标数据
        	Bitmap bmapIcon = BitmapFactory.decodeResource(activity.getResources(), activity.getResources().getIdentifier("pay_icon","drawable", activity.getPackageName()));
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
              
              //将位图信息压缩到指定的OutputStream中
              bmapIcon.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // 转换为byte数组
            byte[] bmp = baos.toByteArray();
            // With integer amounts, 650 / 100 = 6 meets the test, so SaveGameCoinsWithNum receives
            // 650 / 10 = 65 as the string "65". An amount of 50 gives 0 and takes the call without
            // a number.
            if(info.getAmount()/100>=1) {
            	// The server sequence number string is the same value that QqPayCallback reports
            	// as zoneid.
            	payApi.SaveGameCoinsWithNum(qqUser.uid, qqUser.payToken, "openid","kp_actoken", AppDeviceInfo.getServerSeqNumStr(activity), qqUser.pf, 
            			qqUser.pkey, "common", info.getAmount()/10+"", false, bmp);
            } else {
                // 讲数据传给支付SDK，开始支付
                payApi.SaveGameCoinsWithoutNum(qqUser.uid, qqUser.payToken,"openid", "kp_actoken",AppDeviceInfo.getServerSeqNumStr(activity),qqUser.pf,
                        qqUser.pkey, "common", bmp);
            }
        } catch (RemoteException e) {
            // A RemoteException from the plugin is only printed, and callBack receives no result
            // for that attempt.
            e.printStackTrace();
        }
    }
	
	/**
	 * Runs QqTokenTask with the uid on a new thread for each call.
	 */
	protected void reportLogin(final String userId) {
		new Thread(new QqTokenTask(this,userId)).start();
	}
	
	/**
	 * Status 0 means the payment flow completed. It goes to whichever callback the last entry
	 * point stored in callBack.
	 */
	protected void notifyPaySuccess() {
		CommonBackChargeInfo cinfo = new CommonBackChargeInfo();
		cinfo.statusCode = 0;
		cinfo.desc = "充值流程完成";
		callBack.onFinish(cinfo.toString(), cinfo.statusCode);
	}
	
	/**
	 * Status -2 means the payment flow did not complete. It uses the same callBack as a success
	 * would.
	 */
	protected void notifyPayFailed() {
		CommonBackChargeInfo cinfo = new CommonBackChargeInfo();
		cinfo.statusCode = -2;
		cinfo.desc = "充值流程未完成";
		callBack.onFinish(cinfo.toString(), cinfo.statusCode);
	}
	
	/**
	 * Reports status 2 with a timestamp on every call, whatever code is passed. QqLoginListener
	 * calls it for a login error, a cancel or a parse failure.
	 */
	void notifyRelogin(int code) {
		CommonBackLoginInfo info = new CommonBackLoginInfo();
		info.timestamp = System.currentTimeMillis() + "";
		info.statusCode = 2;
		callBack.onFinish(info.toString(), info.statusCode);
	}
	/**
	 * Field initializers run when the object is constructed, before init, so init can pass this to
	 * payApi.setCallBack.
	 */
	IUnipayServiceCallBack.Stub payCallBack=new QqPayCallback(this);

	@Override
	public void destroy(Activity activity) {

	}

	@Override
	public void onPause(Activity mContext, CommonSdkCallBack call) {
	       
	}

}
