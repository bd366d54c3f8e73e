package com.zhidian.gamesdk.listener;

/** Stand-in for the ZhiDian SDK's init listener. */
public interface InitListener {
	void initSuccess();

	void initFail(String errorMsg);
}
