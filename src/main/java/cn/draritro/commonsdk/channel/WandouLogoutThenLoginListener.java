/*
 * Chains relogin: once the Wandou logout finishes, whatever its type, it clears the shared player.
 * It then starts a fresh login with the channel's stored activity and callback and the loginInfo
 * kept from relogin.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;

class WandouLogoutThenLoginListener implements OnLogoutFinishedListener{

	final WandouChannel wandouChannel;
	final CommonSdkLoginInfo loginInfo;
	
	WandouLogoutThenLoginListener(final WandouChannel channel , final CommonSdkLoginInfo loginInfo){
		this.wandouChannel = channel;
		this.loginInfo = loginInfo;
	}
	@Override
	public void onLoginFinished(LogoutFinishType logoutFinishType) {

		WandouChannel.currentPlayer = null;
		wandouChannel.login(wandouChannel.activity, loginInfo, wandouChannel.callback);
	
	}

}
