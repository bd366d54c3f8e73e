package com.wandoujia.mariosdk.plugin.api.model.callback;

/** Stand-in for Wandoujia's login check listener. */
public interface OnCheckLoginCompletedListener {
	void onCheckCompleted(boolean loggedIn);
}
