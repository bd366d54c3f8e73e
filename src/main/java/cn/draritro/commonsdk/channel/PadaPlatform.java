/*
 * Adapts the Pada SDK to the common SdkChannel interface. init reads the app id and key and
 * creates the Pada manager, which login and pay depend on. login opens the Pada UI;
 * PadaLoginListener then verifies the role token on a worker thread through AuthRunnable, and
 * LoginHandler finishes on this object's Handler thread. Most other methods only record the latest
 * activity and callback in shared mutable fields that the listeners and runnables read later.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Handler;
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
import cn.draritro.commonsdk.util.MiscUtil;

import com.pada.gamesdk.PadaSDKManager;
import com.pada.padasf.sdk.entry.PadaOrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PadaPlatform implements SdkChannel
{
  /**
   * Credentials from AppDeviceInfo. Index 0 is the numeric app id, parsed in init and sent by
   * AuthRunnable; index 1 is passed to initialAppInfo.
   */
  String[] appInfo;
  Activity activity;
  /**
   * Set by PadaLoginListener on a successful Pada login. While it is empty, createOrder returns
   * "null" and the status and extend data reports are skipped.
   */
  String roleId = null;
  private PadaSDKManager padaManager = null;
  /**
   * Endpoint that AuthRunnable sends the auth_code request to.
   */
  String serverUrl = "http://gameapi.example/platform_api/";
  /**
   * Built in the field initializer, so it binds to the Looper of the thread that constructs
   * PadaPlatform, and LoginHandler runs there.
   */
  Handler loginHandler = new LoginHandler(this);
  CommonSdkCallBack callBack;
  /**
   * Static time of the latest login call, read by ExtendDataRunnable to compute elapsed seconds.
   * It stays 0 until login runs, and in that case the offset equals the whole epoch time.
   */
  static long loginStartTime = 0L;
  private static CommonSdkCallBack sCallBack;

  void verifyToken(String token)
  {
    new Thread(new AuthRunnable(this, token)).start();
  }

  @Override
  public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity)
  {
    String orderId = null;
    // Without a logged-in role this returns the literal string "null". That differs from a null
    // return, which means the server reply was empty or lacked order_id.
    if (TextUtils.isEmpty(this.roleId))
    {
      orderId = "null";
    }
    else
    {
      chargeInfo.setUid(this.roleId);
      String netMsg = SdkApiClient.getInstance(activity).createOrder(chargeInfo, "pada");
      try
      {
        if (!TextUtils.isEmpty(netMsg))
          orderId = new JSONObject(netMsg).getString("order_id");
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    return orderId;
  }

  protected void notifyPayFailed()
  {
    CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
    chargeInfo.statusCode = -2;
    chargeInfo.desc = "充值流程未完成";
    if (this.callBack != null)
      this.callBack.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
  }

  @Override
  public void reportEvent(int status)
  {
    new Thread(new StatusReportRunnable(this, status)).start();
  }

  @Override
  public void destroy(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void exit(Activity activity, CommonSdkCallBack callBack)
  {
    this.activity = activity;
    this.callBack = callBack;
  }

  @Override
  public void pay(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callBack)
  {
    this.activity = activity;
    this.callBack = callBack;
    // The item count is derived from the amount and rate through MiscUtil, then truncated to int
    // by the cast.
    int count = (int) MiscUtil.multiply(MiscUtil.divide(chargeInfo.getAmount(), 100.0D), chargeInfo.getRate());

    PadaOrderInfo orderInfo = new PadaOrderInfo();
    orderInfo.setItemName(chargeInfo.getProductName());
    orderInfo.setItemCode(chargeInfo.getProductId());
    orderInfo.setItemCount(count);
    // The value is the amount divided by 10, so an amount of 600 is sent as 60.
    orderInfo.setValue(chargeInfo.getAmount()/10);
    orderInfo.setCpOrderId(chargeInfo.getOrderId());
    orderInfo.setExInfo(chargeInfo.getCallBackInfo());
    // padaManager is null until init succeeds, so pay must follow init.
    this.padaManager.padaPay(activity, orderInfo, new PadaPayListener(this));
  }

  @Override
  public void submitExtendData(Activity activity, CommonSdkExtendData extendData)
  {
    new Thread(new ExtendDataRunnable(this, extendData, activity)).start();
  }

  @Override
  public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack)
  {
    this.activity = activity;
    this.callBack = callBack;
    this.appInfo = AppDeviceInfo.getAppIdAndKey(activity);
    // Both initInfo and appInfo must be present; if either is missing, padaManager stays unset.
    if ((initInfo == null) || (this.appInfo == null))
    {
      callBack.onFinish("初始化失败,CommonSdkInitInfo为空", -1);
    }
    else
    {
      System.out.println("data=" + this.appInfo[0]);
      this.padaManager = PadaSDKManager.init(activity);
      // A non-numeric app id makes parseInt throw here, before the success callback runs.
      this.padaManager.initialAppInfo(Integer.parseInt(this.appInfo[0]), this.appInfo[1], 10001);
      callBack.onFinish("初始化成功", 0);
    }
  }

  @Override
  public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack)
  {
    this.callBack = callBack;
    this.activity = activity;
    AppDeviceInfo.enabled = true;
    // Starts the clock that ExtendDataRunnable measures from.
    loginStartTime = System.currentTimeMillis();
    this.padaManager.padaLogin(activity, new PadaLoginListener(this));
  }

  @Override
  public void showFlowView(Activity activity, boolean isShow)
  {
    this.activity = activity;
  }

  @Override
  public void setAccountSwitchCallBack(CommonSdkCallBack callBack)
  {
    // Kept in a static field, so the last value set is shared by all instances.
    sCallBack = callBack;
  }

  protected void reportToken(String token)
  {
    new Thread(new TokenReportRunnable(this, token)).start();
  }

  @Override
  public void setDebugMode(boolean isDebug)
  {
  }

  protected void notifyPaySuccess()
  {
    CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
    chargeInfo.statusCode = 0;
    chargeInfo.desc = "充值流程完成";
    if (this.callBack != null)
      this.callBack.onFinish(chargeInfo.toString(), chargeInfo.statusCode);
  }

  /**
   * Builds a login result with the given status and the current time; PadaLoginListener and
   * LoginHandler call it with -1.
   */
  void notifyLogin(int statusCode)
  {
    CommonBackLoginInfo loginInfo = new CommonBackLoginInfo();
    loginInfo.statusCode = statusCode;
    loginInfo.timestamp = (""+System.currentTimeMillis());
    if (this.callBack != null)
      this.callBack.onFinish(loginInfo.toString(), loginInfo.statusCode);
  }

  @Override
  public void getUserInfo(Activity activity, CommonSdkCallBack callBack)
  {
    this.activity = activity;
    this.callBack = callBack;
  }

  @Override
  public void relogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack)
  {
    this.activity = activity;
    this.callBack = callBack;
    login(activity, loginInfo, callBack);
  }

  @Override
  public void setCallBack(CommonSdkCallBack callBack)
  {
    this.callBack = callBack;
  }

  @Override
  public void bindActivity(Activity activity, CommonSdkCallBack callBack)
  {
    this.activity = activity;
    this.callBack = callBack;
  }

  @Override
  public void showUserCenter(Activity activity, CommonSdkCallBack callBack)
  {
    this.activity = activity;
    this.callBack = callBack;
  }

  @Override
  public void onPause(Activity activity, CommonSdkCallBack callBack)
  {
    this.activity = activity;
    this.callBack = callBack;
  }

  @Override
  public void logout(Activity activity, CommonSdkCallBack callBack)
  {
    this.activity = activity;
    this.callBack = callBack;
  }
}
