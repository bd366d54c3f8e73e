/*
 * Handles the Yaowan login result. On code 0 it stores the platform uid in the static
 * YaowanSdk.uid, reports login success to the adapter's callback, then starts the async uid
 * report. Any other code goes to onLoginFailed.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import com.yw.platform.YWCallBackListener;
import com.yw.platform.YWPlatform;

import cn.draritro.commonsdk.util.LoginHelper;

/**
 * 遥玩登陆回调
 * @see YWCallBackListener.OnLoginProcessListener
 */
class YaowanLoginListener extends YWCallBackListener.OnLoginProcessListener {

	final YaowanSdk adapter;
	final Activity activity;
	
	YaowanLoginListener(YaowanSdk adapter, Activity activity) {
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public void finishLoginProcess(int resultCode) {
		if (resultCode == 0) {
			//登陆成功，处理登陆成功逻辑  
			YaowanSdk.uid = YWPlatform.getInstance().ywGetUid() + "";
			LoginHelper.onLoginSuccess(activity, YaowanSdk.uid,"", adapter.callback); //回调登陆成功
			adapter.reportUidAsync(YaowanSdk.uid);
		}else {
			//在这里统一处理登录失败的情况
			adapter.onLoginFailed();
		}
	}
	
}
