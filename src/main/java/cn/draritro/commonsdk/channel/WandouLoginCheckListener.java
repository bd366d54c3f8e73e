package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LoginHelper;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnCheckLoginCompletedListener;

/**
 * Reuses an existing session at init, otherwise reports init success.
 */
class WandouLoginCheckListener implements OnCheckLoginCompletedListener {

	final WandouChannel wandouChannel;
	final CommonSdkCallBack callBack;

	WandouLoginCheckListener(final WandouChannel channel , CommonSdkCallBack callBack) {
		this.wandouChannel = channel;
		this.callBack = callBack;
	}

	@Override
	public void onCheckCompleted(boolean gotPlayerInfo) {
		if (gotPlayerInfo) {
			// Reports the success through the channel's stored callback, which init has just set
			// to callBack; no separate init success follows.
			WandouChannel.currentPlayer = WandouChannel.gamesApi.getCurrentPlayerInfo();
			LoginHelper.onLoginSuccess(wandouChannel.activity, WandouChannel.currentPlayer.getId() , WandouChannel.currentPlayer.getNick(), wandouChannel.callback);
			return;
		}
		callBack.onFinish("初始化成功", 0);
	}

}
