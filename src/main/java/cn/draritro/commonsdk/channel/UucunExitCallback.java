/*
 * Exit callback for the Uucun passport SDK: a successful result reports code 0 to the game's
 * callback, and a failed result reports nothing.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.uucun.android.passport.openApi.SdkCallback;

class UucunExitCallback extends SdkCallback {
	final UucunChannel owner;
	final CommonSdkCallBack callBack;

	UucunExitCallback(UucunChannel uucunChannel,
			CommonSdkCallBack callBack) {
		this.owner = uucunChannel;
		this.callBack = callBack;
	}

	public void onResult(boolean success) {
		if (success)
			this.callBack.onFinish("退出成功", 0);
	}
}
