/*
 * Parses the ddle SDK's login result JSON into the adapter's appId, gameUserId and userName. It
 * then tells LoginHelper of the success and starts the user id report.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.LoginHelper;

import com.plugin.interfaces.SDKListener;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultListener implements SDKListener {
	DevSdkAdapter owner;
	
	LoginResultListener(DevSdkAdapter owner){
		this.owner = owner;
	}

	@Override
	public void onFinish(Object result) {
		JSONObject jsonuser = null;
		try {	
			Logger.log("登陆json---"+ result.toString());
			jsonuser = new JSONObject(result.toString()); 
			// getString throws JSONException when a key is absent, so a reply missing appid,
			// gameuserid or username skips the success path and only logs a parse failure.
			if (jsonuser.getString("appid") != null) {
				owner.appId = jsonuser.getString("appid");
			}
			if (jsonuser.getString("gameuserid") != null) {
				// Writes the static field, so every adapter and task sees the new id.
				owner.gameUserId = jsonuser.getString("gameuserid");
			}
			if (jsonuser.getString("username") != null) {
				owner.userName = jsonuser.getString("username");
			}
			
			Logger.log("登陆json---"+jsonuser);
			LoginHelper.onLoginSuccess(owner.activity, owner.gameUserId,owner.userName, owner.callBack);
			// Runs after the success callback, on its own thread via UserIdReportTask.
			owner.reportUserId(owner.gameUserId);
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.log("登陆解析失败");
		}
	}
}
