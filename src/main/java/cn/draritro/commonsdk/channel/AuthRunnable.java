/*
 * Runs on a worker thread started by PadaPlatform.verifyToken. It sends an auth_code request with
 * the app id, role id and role token to owner.serverUrl, then hands the raw response to
 * owner.loginHandler as message 0 for parsing.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.SdkApiClient;

import java.util.HashMap;

class AuthRunnable implements Runnable {
	final String token;
	final PadaPlatform owner;

	AuthRunnable(PadaPlatform padaPlatform, String token) {
		this.owner = padaPlatform;
		this.token = token;
	}

	public void run() {
		Looper.prepare();
		try {
			Thread.sleep(100L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		HashMap params = new HashMap();
		params.put("channel", "pada");
		params.put("ac", "auth_code");
		params.put("appId", owner.appInfo[0]);
		params.put("roleId", owner.roleId);
		params.put("roleToken", token);
		String netMsg = SdkApiClient.getInstance(owner.activity).request(owner.serverUrl, params);
		owner.loginHandler.obtainMessage(0, netMsg).sendToTarget();
		Looper.loop();
	}
}
