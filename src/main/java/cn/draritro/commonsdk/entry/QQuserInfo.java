package cn.draritro.commonsdk.entry;

/**
 * The signed-in QQ user and the tokens that QQ login gave for paying; the openid serves as the
 * uid.
 */
public class QQuserInfo {
	/**
	 * All fields are public and are set directly, with no checks.
	 */
	public String uid;
	public String openid;
	public String accessToken;
	public String payToken;
	public String pf;
	public String pkey;
}
