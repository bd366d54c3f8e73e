package cn.draritro.sdk.api;

/** Stand-in for the 3k SDK's login callback. */
public interface LoginCallBack {
	void callback(int code, String uid, String userName, String loginTime, String token);
}
