package com.duoku.platform;

/** Stand-in for the Duoku SDK's settings. */
public class DkPlatformSettings {
	public static final int SCREEN_ORIENTATION_PORTRAIT = 1;
	public static final int SCREEN_ORIENTATION_LANDSCAPE = 0;

	public enum GameCategory {
		ONLINE_Game, SINGLE_Game
	}

	public String appid;
	public String appkey;
	public GameCategory gameCategory;
	public int orient;
	public String versionName;

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public void setGameCategory(GameCategory gameCategory) {
		this.gameCategory = gameCategory;
	}

	public void setOrient(int orient) {
		this.orient = orient;
	}

	public void setmVersionName(String versionName) {
		this.versionName = versionName;
	}
}
