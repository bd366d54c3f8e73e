package cn.draritro.commonsdk.entry;

/**
 * The signed-in Jolo (HTC) user: id, name, session and the account signature Jolo gave.
 */
public class JoloUserInfo {
	/**
	 * No checks are made; each field stays null until its setter runs.
	 */
	private String userId;
	private String userName;
	private String session;
	private String account;
	private String accountSign;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setAccountSign(String accountSign) {
		this.accountSign = accountSign;
	}
}
