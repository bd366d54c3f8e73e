/*
 * Collects a Jolo pay order through setters and renders it with toJsonOrder as one JSON object
 * whose keys are snake_case names such as game_order_id and user_code. Every value is held as a
 * String, the amount too, so it goes into the JSON as text.
 */
package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Jolo (HTC) pay order, sent to the Jolo SDK as JSON.
 */
public class Order {
	private String gameCode;
	private String gameName;
	private String gameOrderid;
	private String notifyUrl;
	private String amount;
	private String productDes;
	private String productName;
	private String productID;
	private String session;
	private String usercode;

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setGameOrderid(String gameOrderid) {
		this.gameOrderid = gameOrderid;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setProductDes(String productDes) {
		this.productDes = productDes;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	/** The order as the JSON text the Jolo SDK takes. */
	public String toJsonOrder() {
		try {
			// JSONObject.put removes the key when the value is null, so a field whose setter was
			// never called is left out of the JSON rather than written as null.
			return new JSONObject().put("game_code", gameCode).put("game_name", gameName)
					.put("game_order_id", gameOrderid).put("notify_url", notifyUrl).put("amount", amount)
					.put("product_des", productDes).put("product_name", productName).put("product_id", productID)
					.put("session", session).put("user_code", usercode).toString();
		} catch (JSONException e) {
			// put throws JSONException only for a null key or a non-finite number, and here the
			// keys are literals and the values are strings, so the exception is wrapped unchecked.
			throw new IllegalStateException(e);
		}
	}
}
