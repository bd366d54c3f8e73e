/*
 * Parses the server reply to the Pada token check on the thread that created PadaPlatform, whose
 * field initializer builds this Handler. An rescode of "0" reports login success with the Pada
 * SDK's role id and name and then starts the token report. An empty reply or any other code
 * reports login failure with -1.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.LoginHelper;

import com.pada.gamesdk.PadaSDKManager;

import org.json.JSONException;
import org.json.JSONObject;

class LoginHandler extends Handler {
	final PadaPlatform owner;

	LoginHandler(PadaPlatform padaPlatform) {
		this.owner = padaPlatform;
	}

	public void handleMessage(Message msg) {
		
		String response = (String) msg.obj;
		if (TextUtils.isEmpty(response))
			owner.notifyLogin(-1);
		else
			try {
				JSONObject json = new JSONObject(response);
				String code = json.getString("rescode");
				String message = json.getString("resmsg");
				Logger.log("code = " + code + "...message=" + message);
				String uid;
				if ("0".equals(code)) {
					Logger.log("code = " + code);
					uid = PadaSDKManager.getInstance().getLoginRoleId();
					String username = PadaSDKManager.getInstance()
							.getLoginRoleName();
					LoginHelper.onLoginSuccess(owner.activity,
							uid+"", username+"",owner.callBack);
					owner.reportToken(owner.roleId);
				}  else {
					owner.notifyLogin(-1);
					Logger.logWithTag("" + message, "checkUserLegit msg");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}
}
