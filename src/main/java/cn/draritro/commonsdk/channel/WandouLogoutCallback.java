/*
 * Finishes a plain logout by clearing the shared current player. Whatever the finish type, it
 * reports status 0 with the type's text to the callback given to WandouChannel.logout.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;

class WandouLogoutCallback implements OnLogoutFinishedListener {

	final WandouChannel wandouChannel;
	final CommonSdkCallBack callback;

	WandouLogoutCallback(final WandouChannel channel, CommonSdkCallBack callBack) {
		this.wandouChannel = channel;
		this.callback = callBack;

	}

	@Override
	public void onLoginFinished(LogoutFinishType logoutFinishType) {
		WandouChannel.currentPlayer = null;
		this.callback.onFinish(logoutFinishType.toString(), 0);
	}

}
