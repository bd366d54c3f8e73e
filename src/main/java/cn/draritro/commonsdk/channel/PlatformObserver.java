/*
 * Receives MSDK platform events once init registers it with WGSetObserver. Login results are
 * routed back into the adapter: success stores the result in the static loginRet, reports it to
 * the adapter's callback and starts the account upload, while the listed failure flags report a
 * failed login. Share, wakeup, feedback, relation and location events are only logged, and the
 * crash hook returns extra text stamped with the current time.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.LoginHelper;

import com.tencent.msdk.api.CallbackRet;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.remote.api.RelationRet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 平台事件观察者接口类
 */
class PlatformObserver implements WGPlatformObserver {
	private final TencentSdkAdapter adapter;

	PlatformObserver(TencentSdkAdapter adapter) {
		this.adapter=adapter;
	}

	// 用户登录回调接口
	@Override
	public void OnLoginNotify(LoginRet loginRet) {
		Logger.log("called");
		Logger.log("ret.flag" + loginRet.flag);
		// Any flag not listed, such as 2003, falls to default and produces no callback, so the
		// game gets neither success nor failure for it.
		switch (loginRet.flag) {
		case 0:
			// 登录成功
			TencentSdkAdapter.loginRet = loginRet;
			LoginHelper.onLoginSuccess(adapter.activity, TencentSdkAdapter.loginRet.open_id, "",
					adapter.callBack);
			adapter.uploadAccount(TencentSdkAdapter.loginRet.open_id);
			break;
		case 2000:
		case 2001:
		case 2002:
		case 2004:
			// 登录失败
			Logger.log(loginRet.desc);
			adapter.onLoginFailed();
		// The failure cases reach this label with no break; default only breaks, so nothing extra
		// runs.
		default:
			break;
		}
	}

	// 分享回调接口
	@Override
	public void OnShareNotify(ShareRet shareRet) {
		Logger.log("called");
		switch (shareRet.flag) {
		case 1001:
		case 1003:
			Logger.log(shareRet.desc);
			break;
		case 2000:
		case 2001:
		case 2002:
			Logger.log(shareRet.desc);
		default:
			break;
		}
		
	}

	// 用户切回游戏回调接口
	@Override
	public void OnWakeupNotify(WakeupRet wakeupRet) {
		Logger.log("OnWakeupNotify called");
		logCallback(wakeupRet);
		if (wakeupRet.flag == 0) {
		}
	}

	// 反馈结果回调
	@Override
	public void OnFeedbackNotify(int flag, String msg) {
		Logger.log(String.format(Locale.CHINA, "flag: %d; desc: %s;", flag, msg));
	}

	// 异常崩溃信息收集回调,游戏可以在回调中将自定义的一些信息通过这个方法返回给MSDK
	@Override
	public String OnCrashExtMessageNotify() {
		Logger.log(String.format(Locale.CHINA, "OnCrashExtMessageNotify called"));

		Date dt = new Date();
		// A new formatter is built on each call, so no formatter state is shared between crash
		// reports.
		SimpleDateFormat currentTime = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		String strDt = currentTime.format(dt);
		return "Upload extra crashing message on " + strDt;
	}

	// 关系链回调
	@Override
	public void OnRelationNotify(RelationRet relationRet) {
		Logger.log("OnRelationNotify" + relationRet);
	}

	// 地理位置信息回调
	@Override
	public void OnLocationNotify(RelationRet relationRet) {
		Logger.log(relationRet);
	}

	private void logCallback(CallbackRet callbackRet) {
		Logger.log(callbackRet.toString() + ":flag:" + callbackRet.flag);
		Logger.log(callbackRet.toString() + "desc:" + callbackRet.desc);
		Logger.log(callbackRet.toString() + "platform:" + callbackRet.platform);
	}
}
