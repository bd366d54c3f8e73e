/*
 * Passes the Yaowan init result to the adapter's callback. Code 0 sends status 0. Codes -3 and
 * -101 send status -1 with different texts. Any other code sends no callback at all.
 */
package cn.draritro.commonsdk.channel;

import com.yw.platform.YWCallBackListener;

/**
 * 遥玩SDK 初始化回调
 * @see com.yw.platform.YWCallBackListener.OnInitCompleteListener
 */
class YaowanInitListener extends YWCallBackListener.OnInitCompleteListener {

	final YaowanSdk adapter;
	
	YaowanInitListener(YaowanSdk adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onComplete(int resultCode, String resultDesc) {
		switch (resultCode) { // 处理返回结果
		case 0: // 初始化成功
			adapter.callback.onFinish("初始化成功", 0);
			break;
		case -3: // 网络异常
			adapter.callback.onFinish("网络异常", -1);
			break;
		case -101: // 初始化失败
			adapter.callback.onFinish("初始化失败", -1);
			break;
		}
	}
	
}
