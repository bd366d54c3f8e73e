package standin;

import java.security.MessageDigest;
import java.util.Map;

import org.json.JSONObject;

/**
 * The signed order text that the iapppay-style pay SDK stand-ins (Coolpad, Qixiazhi, Lenovo)
 * take and give back: "transdata=<json>&sign=<md5(json + key)>&signtype=MD5".
 */
public final class SignedOrder {
	private SignedOrder() {
	}

	public static String sign(Map<String, Object> params, String key) {
		String json = new JSONObject(params).toString();
		return "transdata=" + json + "&sign=" + md5(json + key) + "&signtype=MD5";
	}

	/** Whether the text was signed with the key. */
	public static boolean verify(String signed, String key) {
		if (signed == null || !signed.startsWith("transdata=") || !signed.endsWith("&signtype=MD5")) {
			return false;
		}
		int sign = signed.lastIndexOf("&sign=");
		String json = signed.substring("transdata=".length(), sign);
		return signed.substring(sign + "&sign=".length(), signed.length() - "&signtype=MD5".length())
				.equals(md5(json + key));
	}

	/** The "transdata" JSON of a signed text. */
	public static JSONObject transdata(String signed) {
		try {
			return new JSONObject(signed.substring("transdata=".length(), signed.lastIndexOf("&sign=")));
		} catch (Exception e) {
			return new JSONObject();
		}
	}

	private static String md5(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
