/*
 * Handles the end of a Wandou login. A cancel reports status 2, while a login that yields a player
 * stores it, passes its id and nickname to LoginHelper with the channel's stored callback, and
 * sends the id to the server. Anything else reports -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.Logger;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

class WandouLoginListener implements OnLoginFinishedListener {

	final WandouChannel wandouChannel;

	WandouLoginListener(final WandouChannel channel) {
		this.wandouChannel = channel;
	}

	@Override
	public void onLoginFinished(LoginFinishType loginFinishType,
			UnverifiedPlayer unverifiedPlayer) {
		System.out.println("name=" + loginFinishType.name());

		if ("CANCEL".equals(loginFinishType.name())) {
			wandouChannel.notifyLoginResult(2);
		} else if (unverifiedPlayer != null) {
			// The player is read back from gamesApi; unverifiedPlayer only decides whether this
			// branch runs.
			WandouChannel.currentPlayer = WandouChannel.gamesApi.getCurrentPlayerInfo();
			Logger.log("player" + WandouChannel.currentPlayer.getId());
			LoginHelper.onLoginSuccess(wandouChannel.activity,
					WandouChannel.currentPlayer.getId(), WandouChannel.currentPlayer.getNick(),
					wandouChannel.callback);

			wandouChannel.reportUserId(WandouChannel.currentPlayer.getId());

			return;
		} else {
			wandouChannel.notifyLoginResult(-1);
			return;
		}
	}

}
