package com.huawei.gamebox.buoy.sdk;

/** Stand-in for the Huawei float buoy's callback. */
public interface IGameCallBack {
	void onDestoryed();

	void onHidenFailed(int failCode);

	void onHidenSuccessed();

	void onInitFailed(int failCode);

	void onInitStarted();

	void onInitSuccessed();

	void onShowFailed(int failCode);

	void onShowSuccssed();

	void onUpdateCheckFinished(UpdateInfo info);

	void onUpdateError(int errCode);
}
