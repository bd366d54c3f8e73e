/*
 * Handles the quick-registration result the same way the login listener handles a login. It
 * reaches the adapter, its activity and its callback through the YaowanHandler that started the
 * registration.
 */
package cn.draritro.commonsdk.channel;

import com.yw.platform.YWCallBackListener;
import com.yw.platform.YWPlatform;

import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.Logger;

/**
 * 遥玩快注册登陆回调
 * @see YWCallBackListener.OnQuickRegProcessListener
 */
class YaowanQuickRegListener extends YWCallBackListener.OnQuickRegProcessListener {

	final YaowanHandler handler;
	
	YaowanQuickRegListener(YaowanHandler handler) {
		this.handler = handler;
	}

	@Override
	public void finishRegProcess(int resultCode) {
		// A nonzero result is a failed or cancelled registration.
		if (resultCode == 0) { // 注册成功
			// The static uid is written first, because the success callback and the uid report
			// both read it.
			YaowanSdk.uid = YWPlatform.getInstance().ywGetUid() + "";
			Logger.logWithTag("uid==" + YaowanSdk.uid, "reg");
			
			LoginHelper.onLoginSuccess(handler.adapter.activity, YaowanSdk.uid,"", handler.adapter.callback);
			handler.adapter.reportUidAsync(YaowanSdk.uid);
		} else {
			handler.adapter.onLoginFailed();
		}
	}
	
}
