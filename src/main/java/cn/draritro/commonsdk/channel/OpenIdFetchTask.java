/*
 * Exchanges a Coolpad token for user info on a worker thread. It stores the raw response and the
 * openid on CoolpadChannel, then reports login success with the openid as both user id and name. A
 * reply that is not JSON or lacks openid goes to onLoginFailed.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;
import cn.draritro.commonsdk.util.LoginHelper;

import org.json.JSONException;
import org.json.JSONObject;

class OpenIdFetchTask implements Runnable {
	CoolpadChannel owner;
	String token;
	
	OpenIdFetchTask(CoolpadChannel owner,String token){
		this.owner = owner;
		this.token = token;
	}

	@Override
	public void run() {
		Looper.prepare();
		try {
			JSONObject response = new JSONObject(SdkApiClient.getInstance(owner.activity)
					.requestUserInfo(token,owner.appId));
			owner.loginInfo = response.toString();
			// Static, so CoolpadChannel's event and extended-data tasks read this id.
			CoolpadChannel.userId = response.getString("openid");
			LoginHelper.onLoginSuccess(owner.activity,response.getString("openid"),response.getString("openid"),owner.callback);
		} catch (JSONException e) {
			e.printStackTrace();
			owner.onLoginFailed();
		}
		// Reached on both the success and the failure path, so the thread ends either way.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
