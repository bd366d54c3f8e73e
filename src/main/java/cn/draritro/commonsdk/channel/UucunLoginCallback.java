/*
 * Handles the end of a uucun passport login. The success flag is ignored, and the passport SDK's
 * logged-in state decides instead. When a user is present, the id, nickname and pass id are copied
 * onto UucunChannel before success is signalled and a login report is started.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import com.uucun.android.passport.openApi.SdkCallback;
import com.uucun.android.passport.openApi.SdkOpenApi;

import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.Logger;

class UucunLoginCallback extends SdkCallback {
	final UucunChannel owner;
	final Activity activity;

	UucunLoginCallback(UucunChannel owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	public void onResult(boolean success) {
		if (SdkOpenApi.isLogined()) {
			// uupayUserId is static, so every UucunChannel instance sees this write; the pass id
			// below comes from the same uuptid field.
			owner.uupayUserId = SdkOpenApi.getUserInfo().uuptid;
			Logger.log("登陆成功--uid" + owner.uupayUserId);
			this.owner.nickName = SdkOpenApi.getUserInfo().nickName;
			this.owner.uupayPassId = SdkOpenApi.getUserInfo().uuptid;
			Logger.log("loginname-- " + this.owner.nickName + "uupayPassId--"
					+ this.owner.uupayPassId);
			LoginHelper.onLoginSuccess(activity, owner.uupayUserId, owner.nickName,
					owner.callBack);
			owner.reportLogin(owner.uupayUserId);
		}
	}
}
