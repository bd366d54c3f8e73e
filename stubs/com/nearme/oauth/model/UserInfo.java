package com.nearme.oauth.model;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the OPPO SDK's user, read from the user info text the SDK answers. */
public class UserInfo {
	public String id;
	public String username;

	public UserInfo(String json) {
		try {
			JSONObject object = new JSONObject(json);
			id = object.getString("id");
			username = object.optString("username");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
