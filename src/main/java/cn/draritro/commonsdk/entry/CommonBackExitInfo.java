package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exit dialog result passed back to the game: which button was chosen, and its label.
 */
public class CommonBackExitInfo {
	public int which;
	public String label;

	/**
	 * Reads "which" and "label" from an exit dialog's reply; unreadable data counts as -1, back to
	 * the game.
	 */
	public static CommonBackExitInfo parseJson(String json) {
		CommonBackExitInfo info = new CommonBackExitInfo();
		try {
			JSONObject object = new JSONObject(json);
			info.which = object.getInt("which");
			// A missing label does not fail the parse; a missing or non-numeric which does.
			info.label = object.optString("label");
		} catch (JSONException e) {
			e.printStackTrace();
			// -1 marks a failed parse; label is then left null.
			info.which = -1;
		}
		return info;
	}

	@Override
	public String toString() {
		try {
			return new JSONObject().put("which", which).put("label", label).toString();
		} catch (JSONException e) {
			return "{}";
		}
	}
}
