package com.wandoujia.mariosdk.plugin.api.model.callback;

import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

/** Stand-in for Wandoujia's login listener. */
public interface OnLoginFinishedListener {
	void onLoginFinished(LoginFinishType type, UnverifiedPlayer player);
}
