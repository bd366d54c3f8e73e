/*
 * Posts a payment result JSON to the platform notify endpoint. UnipayCallback starts it on a new
 * thread after a successful charge, so the network call stays off the callback thread.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.SdkApiClient;

import org.json.JSONObject;

class NotifyTask implements Runnable {
	private final UnipayCallback callback;
	private final JSONObject json;

	NotifyTask( UnipayCallback callback,JSONObject json) {
		this.callback=callback;
		this.json=json;
	}

	@Override
	public void run() {
		SdkApiClient.getInstance(callback.adapter.activity).postNotify(
                "https://netgame.platform.example/platform_api/?ct=index&channel=yaowanqq&ac=notify",
				json.toString());
	}
}
