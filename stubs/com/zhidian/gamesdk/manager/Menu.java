package com.zhidian.gamesdk.manager;

/** Stand-in for the ZhiDian SDK's float button menu items. */
public enum Menu {
	CENTER, FORUM, CUSTOMSERVER, PAYHISTORY, STRATEGY, PURSE
}
