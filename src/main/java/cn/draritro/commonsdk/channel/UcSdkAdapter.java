/*
 * Implements SdkChannel on top of the UC game SDK and the shared SdkApiClient. Each call goes to
 * UCGameSDK.defaultSDK() with a listener object, and results come back through those listeners,
 * which call into this instance through their outer reference. Instance fields hold the last
 * activity and callback set by login, pay, exit and similar calls. Static fields hold the user id,
 * float button position and login start time, shared with the listeners and background report
 * tasks. Login sets the start time that submitExtendData measures against, and only a successful
 * init gives the float button a position.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.api.SdkChannel;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.AppDeviceInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UC版本
 * 
 *
 */
public class UcSdkAdapter implements SdkChannel{
	/**
	 * Latest activity passed to init, login, pay, exit and the like; ReportLoginStateTask and
	 * ReportUserInfoTask read it for SdkApiClient.getInstance.
	 */
	Activity activity;
	/**
	 * Overwritten by login, relogin, exit, pay, getUserInfo, bindActivity and showUserCenter;
	 * notifyLoginResult reports to whichever of these ran last.
	 */
	CommonSdkCallBack callBack;
	private UCCallbackListener callbackListener = new LogCallbackListener(this);
	/**
	 * Jackson mapper used by toJson, configured once in the static block below.
	 */
	private static ObjectMapper jsonMapper = new ObjectMapper();
	/**
	 * Player id shared by createOrder and the report tasks; while it is empty, createOrder returns
	 * the string "null" without contacting the server.
	 */
	static String uid ;
	Dialog dialog;
	/**
	 * Float button position, written by UcInitListener from the init location code and reused by
	 * showFlowView.
	 */
	static int floatX = 0;
	static int floatY = 0;
	/**
	 * Millisecond timestamp taken at each login; SubmitExtendDataTask subtracts it to get seconds
	 * since login.
	 */
	static long loginStartTime= 0;
	static {
		// Dates are written as yyyy-MM-dd, and the mapper skips JSON properties that have no
		// matching field instead of failing.
		jsonMapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd"));
		jsonMapper.setDeserializationConfig(jsonMapper
				.getDeserializationConfig().without(
						DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES));
	}
	
	/**
	 * Serializes with the shared mapper; any failure is rethrown unchanged, so a checked Jackson
	 * exception reaches the caller without a throws clause.
	 */
	public static String toJson(Object t) {
		try {
			return jsonMapper.writeValueAsString(t);
		} catch (Exception e) {

			// sneakyThrow always throws, so this outer throw is never reached; it only tells the
			// compiler that the branch ends here.
			throw UcSdkAdapter.<RuntimeException>sneakyThrow(e);
		}
	}
	/**
	 * Posts the body as UTF-8 form data with 20-second connect and read timeouts. Every error is
	 * only printed, so the result is whatever was read before it, possibly an empty string; the
	 * connections are shut down either way. Each
	 * line gets a CRLF appended, so a one-line reply "ok" comes back as "ok\r\n".
	 */
	public static String httpPost(String url,String body) {  
        BufferedReader in = null;    
        StringBuffer sb = new StringBuffer();  
        HttpClient client = null;
        try {
        	client = new DefaultHttpClient();
        	HttpParams httpParameters = client.getParams();
        	// 设置连接超时和 Socket 超时
        	HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
        	HttpConnectionParams.setSoTimeout(httpParameters, 20000);
        	HttpPost post = new HttpPost(url);
        	post.setHeader("Content-Type" ,"application/x-www-form-urlencoded");
        	// The body is sent as UTF-8 bytes, but the reply below is decoded with the platform
        	// default charset.
        	byte[] postBytes = body.getBytes("UTF-8");
        	ByteArrayEntity postEntity = new ByteArrayEntity(postBytes);
        	post.setEntity(postEntity);
        	HttpResponse response = client.execute(post);
        	HttpEntity entity = response.getEntity();
        	in = new BufferedReader(new InputStreamReader(entity.getContent()));  
        	String line = null;    
        	// readLine strips line endings, and the loop adds CRLF after every line, including the
        	// last.
        	while((line = in.readLine())!= null){   
        		sb.append(line);
        		sb.append("\r\n");
        	}
        } catch (ClientProtocolException e) {   
        	e.printStackTrace();   
        } catch (IOException e) {   
        	e.printStackTrace();   
        } catch (IllegalStateException e) {   
            e.printStackTrace();
        } catch (Exception e) {   
            e.printStackTrace();
        } finally {
        	if(in != null) {
        		try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
        	}    
        	if (client != null) {
        		// Shutting down the manager closes the connection this one-off client opened.
        		client.getConnectionManager().shutdown();
        	}
        }  
        return sb.toString();   
	}  
	
	/**
	 * Returns the MD5 of the string's UTF-8 bytes as 32 lowercase hex characters; if MD5 is
	 * unavailable the process exits.
	 */
	public static String md5(String string) {
		byte[] hash = null;
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			md5.update(string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
			System.exit(-1);
		}catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		hash = md5.digest();
		StringBuffer hex = new StringBuffer();
		for (int i = 0; i < hash.length; ++i) {
			// Integer.toHexString drops leading zeros, so byte 0x0A yields "a" and is padded to
			// "0a", keeping two characters per byte.
			if (Integer.toHexString(0xFF & hash[i]).length() == 1)
				hex.append("0").append(Integer.toHexString(0xFF & hash[i]));
			else
				hex.append(Integer.toHexString(0xFF & hash[i]));
		}
		return hex.toString();
	}
	
	/**
	 * Called by UcInitListener before it shows the button; creation errors are only printed, so
	 * the show call that follows still runs.
	 */
	void createFloatButton(Activity activity) {
		try {
			UCGameSDK.defaultSDK().createFloatButton(activity, new FloatButtonListener(this));
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch (UCFloatButtonCreateException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stamps uid onto chargeInfo and asks the server for an order. Returns the string "null" with
	 * no uid, null if the reply is empty or has no order_id string (the JSONException is printed),
	 * otherwise the order_id value.
	 */
	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		String order_id = null;
		if(TextUtils.isEmpty(uid)) {
			order_id = "null";
		} else {
			chargeInfo.setUid(uid);
			String result = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "uc");
			if(!TextUtils.isEmpty(result)) {
				try {
					JSONObject json = new JSONObject(result);
					order_id = json.getString("order_id");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return order_id;
	}

	@Override
	public void reportEvent(int code) {
		// The report runs on a new thread so the network call stays off the caller's thread.
		new Thread(new ReportLoginStateTask(this, code)).start();
	}

	@Override
	public void destroy(Activity activity) {
		// The exit result goes to ExitSdkListener, which ignores it, and the float button is torn
		// down straight after without waiting.
		UCGameSDK.defaultSDK().exitSDK(activity, new ExitSdkListener(this));
		UCGameSDK.defaultSDK().destoryFloatButton(activity);
	}

	@Override
	public void exit(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
		// ExitCallbackListener reports the player's choice: -1 to keep playing, 0 to quit.
		UCGameSDK.defaultSDK().exitSDK(activity, new ExitCallbackListener(this,callback));
	}

	@Override
	public void setCallBack(CommonSdkCallBack callback) {
	}

	protected void doPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		// Divides by 100 and writes the result back into chargeInfo, e.g. 600 becomes 6, so the
		// caller's object keeps the divided value afterwards.
		if(chargeInfo.getAmount() != 0) {
			chargeInfo.setAmount(chargeInfo.getAmount()/100);
		}
		PaymentInfo paymentInfo = new PaymentInfo();
		paymentInfo.setAllowContinuousPay(false);
		paymentInfo.setRoleName(chargeInfo.getRoleName());
		paymentInfo.setRoleId(chargeInfo.getRoleId());
		paymentInfo.setNotifyUrl("http://notify.example/platform_api/?channel=uc&ac=notify");
		paymentInfo.setServerId(AppDeviceInfo.getServerSeqNum(activity));
		paymentInfo.setCustomInfo(chargeInfo.getCallBackInfo());
		paymentInfo.setAmount(chargeInfo.getAmount());
		// The order id in chargeInfo goes to UC as the game-side transaction number.
		paymentInfo.setTransactionNumCP(chargeInfo.getOrderId());
		try {
			UCGameSDK.defaultSDK().pay(activity, paymentInfo, new PayCallbackListener(this));
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends chargeInfo's order id as it is, without calling createOrder here; the stored back
	 * callback is not invoked by PayCallbackListener.
	 */
	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo , CommonSdkCallBack back) {
		this.activity = activity;
		this.callBack = back;
		doPay(activity, chargeInfo);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// Two reports go out. SubmitExtendDataTask sends the role data to SdkApiClient on its own
		// thread, and the block below sends role and zone fields to UC under "loginGameRole"; any
		// exception there is swallowed without a trace.
		new Thread(new SubmitExtendDataTask(this, activity, data)).start();
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("roleId", data.getRoleId());
			jsonObject.put("roleName", data.getRoleName());
			jsonObject.put("roleLevel", data.getRoleLevel());
			jsonObject.put("zoneId", data.getServceId());
			jsonObject.put("zoneName", data.getServceName());
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonObject);
		} catch (Exception e)  {
			
		}
	}

	/**
	 * Ends with -1 before touching the SDK when the app id pair is missing or cpId is 0. Otherwise
	 * the result arrives later through UcInitListener, which receives this callback directly
	 * because init does not store it.
	 */
	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callback) {
		this.activity = activity;
		String[] appIdAndSeqNum = AppDeviceInfo.getAppIdAndSeqNum(activity);
		if (appIdAndSeqNum == null) {
			callback.onFinish("初始化失败", -1);
			return;
		}
		int cpId = AppDeviceInfo.getCpId(activity);
		if (cpId == 0) {
			callback.onFinish("cpid 为空", -1);
			return;
		}
		/**
		 * 必须配置CP参数信息
		 */
		GameParamInfo gpi = new GameParamInfo();
		gpi.setCpId(cpId);
		// Index 0 is the game id and index 1 the server id; non-numeric text throws
		// NumberFormatException out of init.
		gpi.setGameId(Integer.parseInt(appIdAndSeqNum[0]));
		gpi.setServerId(Integer.parseInt(appIdAndSeqNum[1]));
		FeatureSwitch featureSwitch = new FeatureSwitch(true,false);
		gpi.setFeatureSwitch(featureSwitch);
		
		// 横竖版设置
		if(initInfo.isLandScape()) {
			UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
		} else {
			UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
		}
		/**
		 * 设置登录UI界面的显示模式。
		 * UCLoginFaceType.USE_WIDGET 该模式适用于用户未实现Activity，
		 * 或者window的Z高度为普通悬浮窗的界面中使用SDK
		 */
		
		try {
			UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
			/**
			 * 初始化SDK sdkdebug为是否打印SDK log，true表示打印，false表示不打印
			 */
			UCGameSDK.defaultSDK().initSDK(activity, UCLogLevel.DEBUG, false, gpi, new UcInitListener(this,activity,initInfo,callback));
			
		} catch (UCCallbackListenerNullException e) {
			// If the SDK rejects the listener, the exception is only printed and the callback is
			// never called.
			e.printStackTrace();
		} 
	}

	/**
	 * Records the start time before the SDK call so that SubmitExtendDataTask can measure from it;
	 * the outcome arrives in UcLoginCallbackListener, whose failures go to the callBack stored
	 * here.
	 */
	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
		AppDeviceInfo.enabled = true;
		loginStartTime  = System.currentTimeMillis();
		try {
			UCGameSDK.defaultSDK().login(activity, new UcLoginCallbackListener(this));
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void showFlowView(Activity activity, boolean show) {
		// Reuses the position UcInitListener chose; until it sets them, both values are 0.
		if(show) {
			try {
				UCGameSDK.defaultSDK().showFloatButton(activity, UcSdkAdapter.floatX, floatY, true);
			} catch (UCCallbackListenerNullException e) {
				e.printStackTrace();
			}
		} else {
			try {
				UCGameSDK.defaultSDK().showFloatButton(activity, floatX, floatY, false);
			} catch (UCCallbackListenerNullException e) {
				e.printStackTrace();
			}
		}	
	}

	@Override
	public void setAccountSwitchCallBack(CommonSdkCallBack callBack) {
		try {
			// The listener reports to the callBack given here, not the stored one, and only for
			// code 0.
			UCGameSDK.defaultSDK().setLogoutNotifyListener(new LogoutCallbackListener(this,callBack));
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}
	
	protected void reportUserInfo(String data) {
		// Runs ReportUserInfoTask on a new thread.
		new Thread(new ReportUserInfoTask(this, data)).start();
	}

	@Override
	public void setDebugMode(boolean enabled) {
		if(enabled) {
			Logger.debugEnabled = true;
		} else {
			Logger.debugEnabled = false;
		}
	}
	
	/**
	 * Needs callBack to be set already, by login or getUserInfo, or this throws a
	 * NullPointerException.
	 */
	void notifyLoginResult(int code ) {
		CommonBackLoginInfo backLoginInfo = new CommonBackLoginInfo();
		// Millisecond timestamp as text; the whole info object is sent as its toString together
		// with the status code.
		backLoginInfo.timestamp = System.currentTimeMillis() + "";
		backLoginInfo.statusCode = code;
	    callBack.onFinish(backLoginInfo.toString() ,backLoginInfo.statusCode);
	}

	/**
	 * Only stores the activity and callback, fetching nothing; a later notifyLoginResult answers
	 * to this callback.
	 */
	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
	}

	@Override
	public void relogin(Activity activity, CommonSdkLoginInfo loginInfo , CommonSdkCallBack callback) {
		this.activity = activity;
		this.callBack = callback;
		try {
			// Logs out and then runs the full login; if logout throws the listener exception,
			// login is skipped and no callback fires.
			UCGameSDK.defaultSDK().logout();
			login(activity, loginInfo, callback);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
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
		try {
			UCGameSDK.defaultSDK().enterUserCenter(activity, new UserCenterListener(this));
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void logout(Activity activity, CommonSdkCallBack back) {
		try {
			UCGameSDK.defaultSDK().logout();
			// Success is reported as soon as logout() returns; when it throws, the exception is
			// printed and back is never called.
			back.onFinish("注销成功", 0);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onPause(Activity activity, CommonSdkCallBack back) {
		
	}

	// 原样抛出异常，不做包装
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so any Throwable, checked or not, leaves unchanged;
		// the RuntimeException return type lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}

}
