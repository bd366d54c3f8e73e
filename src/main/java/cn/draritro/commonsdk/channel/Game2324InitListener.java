/*
 * Turns the SDK's integer init state into the common callback: state 1 reports success with code
 * 0, and every other state reports failure with -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.jiubang.game2324.InitCallBack;

class Game2324InitListener implements InitCallBack {
	
	final Game2324Channel channel;
	final CommonSdkCallBack callBack;

	Game2324InitListener(Game2324Channel channel,CommonSdkCallBack callBack) {
		this.channel=channel;
		this.callBack = callBack;
	}

	@Override
	public void callback(int state) {
		if (state == 1) {
			callBack.onFinish("初始化成功", 0);
		} else {
			callBack.onFinish("初始化失败", -1);
		}
	}

}
