/*
 * Passport logout callback for UucunChannel.logout: reports status 0 to the caller's callback when
 * logout completes, and reports nothing otherwise.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.uucun.android.passport.openApi.SdkCallback;

class UucunLogoutCallback extends SdkCallback {
	final UucunChannel uuChannel;
	final CommonSdkCallBack callBack;

	UucunLogoutCallback(UucunChannel channel, CommonSdkCallBack callBack) {
		this.uuChannel = channel;
		this.callBack = callBack;
	}

	@Override
	public void onResult(boolean logoutCompleted) {
		if (logoutCompleted) {
			this.callBack.onFinish("退出成功", 0);
		}
		
	}
}
