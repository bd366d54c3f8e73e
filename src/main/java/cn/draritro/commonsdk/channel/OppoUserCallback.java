/*
 * Handles the user-info query from OppoChannel.getUserInfo and reports to the callback given to
 * that call, not to the channel's callBack. On success it replaces the shared currentUser with a
 * UserInfo parsed from the message and reports status 0 with id, name and a millisecond timestamp.
 * On failure it reports -1 with only a timestamp and leaves currentUser unchanged.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.oauth.model.UserInfo;

class OppoUserCallback implements ApiCallback{
	final OppoChannel channel;
	final CommonSdkCallBack callBack;
	
	OppoUserCallback(OppoChannel oppoChannel, CommonSdkCallBack sdkCallBack) {
		this.channel=oppoChannel;
		this.callBack=sdkCallBack;
	}
	
	@Override
	public void onFailure(String resultMsg, int resultCode) {
		CommonBackLoginInfo info = new CommonBackLoginInfo();
		info.statusCode = -1;
		info.timestamp = System.currentTimeMillis() + "";
		callBack.onFinish(info.toString(), info.statusCode);
		
	}

	@Override
	public void onSuccess(String resultMsg, int resultCode) {
		// Replacing currentUser here also changes the uid that createOrder and the background
		// tasks send from now on.
		OppoChannel.currentUser = new UserInfo(resultMsg);
		CommonBackLoginInfo info = new CommonBackLoginInfo();
		info.statusCode = 0;
		info.userId = OppoChannel.currentUser.id;
		info.userName = OppoChannel.currentUser.username;
		info.timestamp = System.currentTimeMillis() + "";
		callBack.onFinish(info.toString(), info.statusCode);
		
	}

}
