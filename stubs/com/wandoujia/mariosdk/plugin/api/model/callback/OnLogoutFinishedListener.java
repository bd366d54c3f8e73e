package com.wandoujia.mariosdk.plugin.api.model.callback;

import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;

/** Stand-in for Wandoujia's logout listener. */
public interface OnLogoutFinishedListener {
	void onLoginFinished(LogoutFinishType type);
}
