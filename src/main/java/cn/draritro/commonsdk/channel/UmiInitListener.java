/*
 * Reports Umi SDK init results to the callback passed to UmiPlatform.init: code 0 is success with
 * 0, and any other code is failure with -1 and the SDK message appended.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import net.umipay.android.interfaces.InitCallbackListener;

class UmiInitListener implements InitCallbackListener {
	final UmiPlatform owner;
	final CommonSdkCallBack callBack;

	UmiInitListener(UmiPlatform umiPlatform, CommonSdkCallBack callBack) {
		this.owner = umiPlatform;
		this.callBack = callBack;
	}

	@Override
	public void onSdkInitFinished(int code, String message) {
		if (code == 0) {
			this.callBack.onFinish("初始化成功", 0);
		} else
			this.callBack.onFinish("初始化失败" + message, -1);
	}
}
