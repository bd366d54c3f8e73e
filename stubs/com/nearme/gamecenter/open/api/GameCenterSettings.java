package com.nearme.gamecenter.open.api;

/** Stand-in for the OPPO game centre SDK's settings, which the game subclasses. */
public abstract class GameCenterSettings {
	public static boolean isDebugModel;
	public static boolean isOritationPort;
	public static boolean proInnerSwitcher;

	public final String appKey;
	public final String appSecret;

	public GameCenterSettings(String appKey, String appSecret) {
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public abstract void onForceReLogin();

	public abstract void onForceUpgradeCancel();
}
