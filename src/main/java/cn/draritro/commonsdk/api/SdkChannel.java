package cn.draritro.commonsdk.api;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

/**
 * One channel adapter: wraps a channel's login and pay SDK. CommonSdkManger picks one by channel
 * id and routes the game's calls to it.
 */
public interface SdkChannel {
	/**
	 * CommonSdkManger calls this once per initCommonSdk. The result goes to callBack.
	 */
	void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack);

	void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack);

	void relogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack callBack);

	/** Creates the order on the platform server; returns its id, or null or "null" on failure. */
	String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity);

	/**
	 * CommonSdkManger calls this on the main thread, after createOrder has returned an id that is
	 * now in chargeInfo.
	 */
	void pay(Activity activity, CommonSdkChargeInfo chargeInfo, CommonSdkCallBack callBack);

	void submitExtendData(Activity activity, CommonSdkExtendData extendData);

	/**
	 * MeizuChannel treats the code as a level.
	 */
	void reportEvent(int code);

	void setDebugMode(boolean debug);

	void showFlowView(Activity activity, boolean show);

	void destroy(Activity activity);

	void exit(Activity activity, CommonSdkCallBack callBack);

	void logout(Activity activity, CommonSdkCallBack callBack);

	void showUserCenter(Activity activity, CommonSdkCallBack callBack);

	/**
	 * Reached through CommonSdkManger.getAdultInfo.
	 */
	void getUserInfo(Activity activity, CommonSdkCallBack callBack);

	void onPause(Activity activity, CommonSdkCallBack callBack);

	void bindActivity(Activity activity, CommonSdkCallBack callBack);

	/**
	 * Set through CommonSdkManger.setCommonReloginLisentener.
	 */
	void setAccountSwitchCallBack(CommonSdkCallBack callBack);

	void setCallBack(CommonSdkCallBack callBack);
}
