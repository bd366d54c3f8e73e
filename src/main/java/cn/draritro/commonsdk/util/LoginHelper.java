/*
 * Finishes a successful channel login: it reports the user to the game's callback synchronously,
 * then stores the uid in default shared preferences on a new background thread. The payload
 * variant also sends the channel's raw login response to the SDK server through ServerLoginTask.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

/**
 * 登录成功后的处理
 */
public class LoginHelper {

	/**
	 * Must be called on the main thread, as AsyncTask.execute requires.
	 */
	private void runLoginTask(Activity activity, String loginResp) {
		new ServerLoginTask(this, activity, loginResp).execute();
	}

	public static void onLoginSuccess(Activity at, String uid, String userName, CommonSdkCallBack callback) {
		Logger.log("ShowLoginSucess uid" + uid);

		// A fresh object is built rather than the getInstance one, so this path leaves the shared
		// instance untouched.
		CommonBackLoginInfo backInfo = new CommonBackLoginInfo();
		backInfo.userId = uid;
		backInfo.userName = userName;
		backInfo.statusCode = CommonBackLoginInfo.login_success;
		backInfo.timestamp = "" + System.currentTimeMillis();
		// The callback must be non-null and runs before the uid thread starts, so the game may see
		// success before the uid is written.
		callback.onFinish(backInfo.toString(), backInfo.statusCode);

		Thread uidStoreThread = new Thread(new UidStoreRunnable(at, uid));
		uidStoreThread.start();
	}

	/**
	 * 登陆成功回调，登录结果交给服务器处理
	 * 
	 * @param at
	 * @param uid
	 * @param userName
	 * @param loginResp
	 * @param callback
	 */
	public static void onLoginSuccessWithPayload(Activity at, String uid, String userName, String loginResp,
			CommonSdkCallBack callback) {
		Logger.log("ShowLoginSucess uid" + uid);

		CommonBackLoginInfo backInfo = new CommonBackLoginInfo();
		backInfo.userId = uid;
		backInfo.userName = userName;
		backInfo.statusCode = CommonBackLoginInfo.login_success;
		backInfo.timestamp = "" + System.currentTimeMillis();
		// Same order as onLoginSuccess: callback first, then the server post and the uid write go
		// on in the background.
		callback.onFinish(backInfo.toString(), backInfo.statusCode);

		(new LoginHelper()).runLoginTask(at, loginResp);

		Thread uidStoreThread = new Thread(new UidStoreRunnable(at, uid));
		uidStoreThread.start();
	}

}
