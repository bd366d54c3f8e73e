package com.jiubang.game2324;

/** Stand-in for the 3G (game2324) SDK's init callback: 1 when init succeeded. */
public interface InitCallBack {
	void callback(int state);
}
