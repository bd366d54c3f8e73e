package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The 360 user that an access token belongs to, as the platform server answers it.
 */
public class QihooUserInfo {
	private String id;
	private String name;

	/** Reads "id" and "name"; returns null on malformed JSON or a missing key. */
	public static QihooUserInfo parseJson(String json) {
		try {
			JSONObject object = new JSONObject(json);
			QihooUserInfo info = new QihooUserInfo();
			// Both keys are required; a missing name also gives null, never a half-filled object.
			info.id = object.getString("id");
			info.name = object.getString("name");
			return info;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
