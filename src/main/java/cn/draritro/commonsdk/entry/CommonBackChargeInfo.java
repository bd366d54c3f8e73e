package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Charge result passed back to the game: statusCode 0 when the charge flow completed, -2 when it
 * did not.
 */
public class CommonBackChargeInfo {
	public int statusCode;
	public String desc;

	@Override
	public String toString() {
		try {
			// A null desc is left out of the JSON, since put with a null value removes the key.
			return new JSONObject().put("statusCode", statusCode).put("desc", desc).toString();
		} catch (JSONException e) {
			return "{}";
		}
	}
}
