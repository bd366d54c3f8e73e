/*
 * Handles the Coolpad OAuth2 login result: cancel and error both go to the owner's onLoginFailed,
 * and a finished login passes its result on to reportLogin as a session id.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;

import com.coolcloud.uac.android.api.ErrInfo;
import com.coolcloud.uac.android.api.auth.OAuth2;

class LoginAuthListener implements OAuth2.OnAuthListener {
	CoolpadChannel owner;
	
	LoginAuthListener(CoolpadChannel owner){
		this.owner = owner;
	}

	@Override
	public void onCancel() {
		Logger.log("取消登陆yyy");
		owner.onLoginFailed();
	}

	@Override
	public void onDone(Object obj) {
		// A result that is not a String throws ClassCastException here.
		String sessionid = (String)obj;
		Logger.log("登陆成功yyy");
		owner.reportLogin(sessionid);
	}

	@Override
	public void onError(ErrInfo errInfo) {
		Logger.log("登陆出错yyy");
		owner.onLoginFailed();
	}
}
