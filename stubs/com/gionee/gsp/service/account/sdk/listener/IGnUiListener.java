package com.gionee.gsp.service.account.sdk.listener;

import org.json.JSONObject;

/** Stand-in for the Gionee account SDK's login listener. */
public interface IGnUiListener {
	void onComplete(JSONObject result);

	void onCancel();

	void onError(Exception e);
}
