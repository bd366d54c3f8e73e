package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi SDK's screen orientations. */
public enum ScreenOrientation {
	horizontal, vertical
}
