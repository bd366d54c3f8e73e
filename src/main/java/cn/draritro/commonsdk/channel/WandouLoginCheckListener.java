package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LoginHelper;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnCheckLoginCompletedListener;

/**
 * Reuses an existing session at init, otherwise reports init success.
 */
class WandouLoginCheckListener implements OnCheckLoginCompletedListener {

	final WandouChannel wandouChannel;
	final CommonSdkCallBack callBack2;

	WandouLoginCheckListener(final WandouChannel channel , CommonSdkCallBack callBack2) {
		this.wandouChannel = channel;
		this.callBack2 = callBack2;
	}

	@Override
	public void onCheckCompleted(boolean gotPlayerInfo) {
		if (gotPlayerInfo) {
			// Reports the success through the channel's stored callback, which init has just set
			// to callBack2; no separate init success follows.
			WandouChannel.currentPlayer = WandouChannel.gamesApi.getCurrentPlayerInfo();
			LoginHelper.onLoginSuccess(wandouChannel.activity, WandouChannel.currentPlayer.getId() , WandouChannel.currentPlayer.getNick(), wandouChannel.callback);
			return;
		}
		callBack2.onFinish("初始化成功", 0);
	}

}
