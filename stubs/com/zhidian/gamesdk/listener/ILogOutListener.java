package com.zhidian.gamesdk.listener;

/** Stand-in for the ZhiDian SDK's logout listener. */
public interface ILogOutListener {
	void logouting();

	void logoutSuccess();

	void logoutFail();
}
