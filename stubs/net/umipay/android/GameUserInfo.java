package net.umipay.android;

/** Stand-in for the Youmi pay SDK's signed-in user. */
public class GameUserInfo {
	private final String uid;

	public GameUserInfo(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}
}
