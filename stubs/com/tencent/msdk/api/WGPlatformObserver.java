package com.tencent.msdk.api;

import com.tencent.msdk.remote.api.RelationRet;

/** Stand-in for MSDK's observer of login, share and wake-up results. */
public interface WGPlatformObserver {
	void OnLoginNotify(LoginRet ret);

	void OnShareNotify(ShareRet ret);

	void OnWakeupNotify(WakeupRet ret);

	void OnFeedbackNotify(int flag, String desc);

	String OnCrashExtMessageNotify();

	void OnRelationNotify(RelationRet ret);

	void OnLocationNotify(RelationRet ret);
}
