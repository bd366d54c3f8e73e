/*
 * Handles the SDK's login result: code 1 stores the uid in the channel's static userId, passes it
 * to LoginHelper with an empty name and the channel's callBack, then starts the login report; any
 * other code reports failure.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.util.LoginHelper;

import com.jiubang.game2324.LoginCallBack;

class Game2324LoginListener implements LoginCallBack {
	
	final Game2324Channel channel;
	final Activity activity;

	Game2324LoginListener(Game2324Channel channel,Activity activity) {
		this.channel=channel;
		this.activity=activity;
	}

	@Override
	public void callback(int resultCode, String uid, String userName) {
		if (resultCode == 1) {
			Game2324Channel.userId=uid;
			LoginHelper.onLoginSuccess(activity, uid, "", channel.callBack);
			channel.reportUserLogin(uid);
		} else {
			channel.onLoginFailed();
		}
	}

}
