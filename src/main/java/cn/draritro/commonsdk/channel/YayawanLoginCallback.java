/*
 * Turns Yayawan login events into YayawanSdk results. Cancel reports status 2 and error reports
 * -1. Logout starts a new login. Success stores the uid, reports login success, starts the uid
 * report and then asks Yayawan for an update check.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.util.LoginHelper;

import com.yayawan.sdk.callback.YayaWanUserCallback;
import com.yayawan.sdk.domain.User;
import com.yayawan.sdk.main.YayaWan;

class YayawanLoginCallback implements YayaWanUserCallback {

	final YayawanSdk sdk;
	final Activity activity;
	
	YayawanLoginCallback(YayawanSdk yayawanSdk, Activity activity) {
		this.sdk = yayawanSdk;
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		System.out.println("登录退出");
		sdk.notifyLoginResult(2);
	}

	@Override
	public void onError(int errorCode) {
		System.out.println("登录失败");
		sdk.notifyLoginResult(-1);
	}

	@Override
	public void onLogout() {
		// Login info is null here. Passing sdk.callback keeps the stored callback, since login
		// replaces it only with a non-null one.
		sdk.login(activity, null, sdk.callback);
	}

	@Override
	public void onSuccess(User user, int suntimes) {
		System.out.println("登录成功");
		System.out
				.println("用户信息" + user);
		// The uid is kept on this sdk instance rather than in a static field.
		sdk.uid = user.uid + "";
		LoginHelper.onLoginSuccess(sdk.activity, sdk.uid,"", sdk.callback);
		sdk.reportUidAsync(sdk.uid);
		YayaWan.update(activity, new YayawanUpdateCallback(this));
	}

}
