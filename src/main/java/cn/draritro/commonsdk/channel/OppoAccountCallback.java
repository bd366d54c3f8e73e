/*
 * Handles the user-info result that OppoChannel.fetchUserInfo asks for and reports it to the
 * static account-switch listener, OppoChannel.loginCallBack. On success it replaces the shared
 * currentUser with a UserInfo parsed from the message and reports status 0 with id, name and a
 * millisecond timestamp. On failure it reports -1 with only a timestamp.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.oauth.model.UserInfo;

class OppoAccountCallback implements ApiCallback{
	final OppoChannel channel;
	OppoAccountCallback(OppoChannel oppoChannel) {
		this.channel=oppoChannel;
	}
	@Override
	public void onFailure(String resultMsg, int resultCode) {
		CommonBackLoginInfo info = new CommonBackLoginInfo();
		info.statusCode = -1;
		info.timestamp = System.currentTimeMillis() + "";
		// loginCallBack is set only by setAccountSwitchCallBack, so that call must come before any
		// sprite or user-info flow ends here.
		OppoChannel.loginCallBack.onFinish(info.toString(), info.statusCode);
	}

	@Override
	public void onSuccess(String resultMsg, int resultCode) {
		OppoChannel.currentUser = new UserInfo(resultMsg);
		CommonBackLoginInfo info = new CommonBackLoginInfo();
		info.statusCode = 0;
		info.userId = OppoChannel.currentUser.id;
		info.userName = OppoChannel.currentUser.username;
		info.timestamp = System.currentTimeMillis() + "";
		OppoChannel.loginCallBack.onFinish(info.toString(), info.statusCode);
	}
}
