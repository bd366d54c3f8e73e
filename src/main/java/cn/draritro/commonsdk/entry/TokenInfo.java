/*
 * Parses a token service's JSON reply into one object. A success reply fills the access token,
 * expiry and refresh token and stamps the local parse time, while a failure reply keeps only the
 * server message. Callers get null instead of an exception when the JSON is malformed or a
 * required key is missing.
 */
package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInfo {

	/**
	 * 是否成功
	 */
	private boolean state;
	private String accessToken;
	/**
	 * Boxed, so it stays null after a failure reply; unboxing getExpiresIn() into a long then
	 * throws NullPointerException.
	 */
	private Long expiresIn;
	private String refreshToken;
	/**
	 * parseJson never reads a scope key, so this stays null unless setScope is called.
	 */
	private String scope;
	private String message;

	/**
	 * Epoch milliseconds taken when a success reply was parsed, a base for measuring token age
	 * against expiresIn; 0 after a failure reply.
	 */
	private long startTime;

	public static TokenInfo parseJson(String json) {
		TokenInfo result = new TokenInfo();

		try {
			JSONObject jsonObject = new JSONObject(json);

			// state decides which keys are required: access_token, expires_in and refresh_token on
			// success, msg otherwise; any of them absent throws and the whole result becomes null.
			result.setState(jsonObject.getBoolean("state"));
			if (result.isState()) {
				result.setAccessToken(jsonObject.getString("access_token"));
				result.setExpiresIn(jsonObject.getLong("expires_in"));
				result.setRefreshToken(jsonObject.getString("refresh_token"));
				result.setStartTime(System.currentTimeMillis());
			} else {
				result.setMessage(jsonObject.getString("msg"));
			}
		} catch (JSONException e) {
			// A partly filled object is discarded, so a non-null return always holds every key its
			// state requires.
			result = null;

			e.printStackTrace();
		}

		return result;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public Long getExpiresIn() {
		return expiresIn;
	}

	public String getMessage() {
		return message;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public String getScope() {
		return scope;
	}

	public long getStartTime() {
		return startTime;
	}

	public boolean isState() {
		return state;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setExpiresIn(Long expiresIn) {
		this.expiresIn = expiresIn;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setState(boolean state) {
		this.state = state;
	}
}
