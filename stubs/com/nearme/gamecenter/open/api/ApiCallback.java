package com.nearme.gamecenter.open.api;

/** Stand-in for the OPPO game centre SDK's callback. */
public interface ApiCallback {
	void onSuccess(String resultMsg, int resultCode);

	void onFailure(String resultMsg, int resultCode);
}
