/*
 * Passes the credentials to GameCenterSettings and handles two SDK events. Cancelling a forced
 * upgrade ends the process with status 0; a forced relogin is only logged.
 */
package cn.draritro.commonsdk.channel;

import com.nearme.gamecenter.open.api.GameCenterSettings;

import cn.draritro.commonsdk.util.Logger;

class OppoSettings extends GameCenterSettings {
	final OppoChannel channel;
	OppoSettings(OppoChannel oppoChannel, String appKey, String appSecret) {
		super(appKey, appSecret);
		this.channel=oppoChannel;
	}

	@Override
	public void onForceUpgradeCancel() {
		System.exit(0);
	}
	
	@Override
	public void onForceReLogin() {
		Logger.log("onForceReLogin");
	}
}
