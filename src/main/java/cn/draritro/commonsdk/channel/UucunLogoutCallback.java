package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.uucun.android.passport.openApi.SdkCallback;

class UucunLogoutCallback extends SdkCallback {
	final UucunChannel owner;
	final CommonSdkCallBack callBack;

	UucunLogoutCallback(UucunChannel paramUucunChannel,
			CommonSdkCallBack paramCommonSdkCallBack) {
		this.owner = paramUucunChannel;
		this.callBack = paramCommonSdkCallBack;
	}

	/**
	 * Only a successful logout is reported. A failure produces no callback.
	 */
	public void onResult(boolean paramBoolean) {
		if (paramBoolean)
			this.callBack.onFinish("退出成功", 0);
	}
}
