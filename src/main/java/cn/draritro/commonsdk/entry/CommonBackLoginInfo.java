/*
 * Carries the result of a login back to the game: status code constants, a lazily created shared
 * instance, and a JSON-style string form that LoginHelper passes to the callback.
 */
package cn.draritro.commonsdk.entry;

public class CommonBackLoginInfo {
	public static final int login_success = 0;
	public static final int login_platform_fail = -1;
	public static final int login_sdk_fail = -2;// 调用sdk回调错误
	public static final int login_platform_back = -3;

	public static CommonBackLoginInfo loginCallbackInfo;
	public String sessionId;
	/**
	 * A new instance starts at 0, which equals login_success.
	 */
	public int statusCode;
	public String userId;
	public String userName;
	public String timestamp;

	/**
	 * Creates the shared instance on first call and returns that same object afterwards.
	 */
	public static CommonBackLoginInfo getInstance() {
		if (loginCallbackInfo == null) {
			loginCallbackInfo = new CommonBackLoginInfo();
		}
		return loginCallbackInfo;
	}

	@Override
	public String toString() {
		// The status is written as a quoted string, sessionId is left out, and a null field prints
		// as null inside quotes.
		return "{\"statusCode\":\"" + this.statusCode + "\", \"userName\":\"" + this.userName + "\"" + ",\"userId\""
				+ " : " + "\"" + this.userId + "\"" + " ,\"timestamp\" " + ":  " + "\"" + this.timestamp + "\"}";
	}
}
