package cn.draritro.commonsdk.api;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.Logger;

/**
 * Client of the game's platform server. Every call is synchronous and returns the reply body, or
 * "" when the server cannot be reached or does not answer 200. The server address is the
 * manifest meta-data "3KWAN_ServerUrl"; a request is sent there as
 * {@code <url>?channel=<channel>&ac=<operation>} with form parameters.
 */
public class SdkApiClient {
	/**
	 * The server address read on the first call is kept for the whole process.
	 */
	private static SdkApiClient instance;

	private final String serverUrl;

	private SdkApiClient(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public static synchronized SdkApiClient getInstance(Context ctx) {
		if (instance == null) {
			String url = "";
			try {
				// Because the instance is cached, a failed lookup is not retried and the empty
				// default stays.
				url = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
						PackageManager.GET_META_DATA).metaData.getString("3KWAN_ServerUrl");
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			instance = new SdkApiClient(url);
		}
		return instance;
	}

	/** Creates an order for the charge; the reply carries "order_id" (and "firstpay" for 3k). */
	public String createOrder(CommonSdkChargeInfo chargeInfo, String channel) {
		return post(channel, "order", chargeParams(chargeInfo));
	}

	/** Creates a Gionee (jinli) order with its own parameters; the reply carries "out_order_no". */
	public String createOrderWithParams(Map<String, String> params, CommonSdkChargeInfo chargeInfo) {
		// The channel's params are added last, so a key they share with the charge fields replaces
		// the charge value.
		Map<String, String> all = chargeParams(chargeInfo);
		all.putAll(params);
		return post("jinli", "order", all);
	}

	public String reportEvent(String uid, int code, String channel) {
		// The code is sent as decimal text; for example, 3 is sent as "3".
		return post(channel, "event", params("uid", uid, "code", "" + code));
	}

	public String reportLogin(String uid, String channel) {
		return post(channel, "login", params("uid", uid));
	}

	public String submitExtendData(String uid, CommonSdkExtendData data, String onlineSeconds, String channel) {
		return post(channel, "role", params("uid", uid, "role_id", data.getRoleId(), "role_name", data.getRoleName(),
				"role_level", data.getRoleLevel(), "server_id", data.getServceId(), "server_name",
				data.getServceName(), "online_time", onlineSeconds));
	}

	/** Exchanges a 360 auth code for an access token. */
	public String requestToken(String authCode) {
		return post("360", "token", params("code", authCode));
	}

	public String refreshToken(String refreshToken, String channel) {
		return post(channel, "refresh_token", params("refresh_token", refreshToken));
	}

	/** The 360 user that an access token belongs to. */
	public String requestUserInfo(String accessToken) {
		return post("360", "user_info", params("access_token", accessToken));
	}

	/** The Coolpad user ("openid") that an auth code belongs to. */
	public String requestUserInfo(String authCode, String appId) {
		return post("coolpad", "user_info", params("code", authCode, "app_id", appId));
	}

	/** Verifies a Lenovo session; returns the user id itself, or "" when it is refused. */
	public String verifyToken(String sessionId) {
		// Any reply without a string "uid" gives "", including the "" returned by a failed
		// request.
		String reply = post("lenovo", "verify", params("token", sessionId));
		try {
			return new JSONObject(reply).getString("uid");
		} catch (Exception e) {
			return "";
		}
	}

	/** Verifies a UC sid. */
	public String verifyLogin(String sid, Context ctx) {
		return post("uc", "verify", params("sid", sid));
	}

	/** Verifies a channel session that belongs to a user. */
	public String verifyLogin(String uid, String appId, String session, String channel) {
		return post(channel, "verify", params("uid", uid, "app_id", appId, "session", session));
	}

	/** Verifies the TianWan login key issued to a login name. */
	public String verifyLoginKey(String cpId, String appId, String loginKey, String loginName) {
		return post("tianwan", "verify", params("cp_id", cpId, "app_id", appId, "login_key", loginKey,
				"login_name", loginName));
	}

	/** Posts form parameters to a server address that the caller names. */
	public String request(String url, Map<String, String> params) {
		// Only the query of url is used, because resolve swaps its address for the configured
		// server.
		return send(resolve(url), form(params), "application/x-www-form-urlencoded");
	}

	/** Posts a JSON body to a server address that the caller names. */
	public String postNotify(String url, String body) {
		return send(resolve(url), body, "application/json");
	}

	public String submitJson(String json) {
		// No channel is sent, only ac=report in the query.
		return send(serverUrl + "?ac=report", json, "application/json");
	}

	public String postLoginData(String loginPayload, String gameId, String versionName) {
		// The first argument fills the channel query parameter.
		return post(loginPayload, "login_data", params("game_id", gameId, "version", versionName));
	}

	/** Verifies a user's login sign with the merchant's config {appId, channelId, merchantId}. */
	public String postUserData(String[] merchantConfig, String userId, String sign, String url, String channel) {
		// Here channel and ac travel as form fields, and the query of url is kept by resolve.
		Map<String, String> params = params("channel", channel, "ac", "user_data", "user_id", userId, "sign", sign);
		// When merchantConfig is given it needs at least three entries. With null, only the user
		// fields are sent.
		if (merchantConfig != null) {
			params.putAll(params("app_id", merchantConfig[0], "channel_id", merchantConfig[1], "merchant_id",
					merchantConfig[2]));
		}
		return request(url, params);
	}

	private Map<String, String> chargeParams(CommonSdkChargeInfo info) {
		// Numbers go as their text. A null field is left out of the form.
		return params("uid", info.getUid(), "amount", "" + info.getAmount(), "rate", "" + info.getRate(),
				"product_id", info.getProductId(), "product_name", info.getProductName(), "server_id",
				info.getServerId(), "server_name", info.getServerName(), "role_id", info.getRoleId(), "role_name",
				info.getRoleName(), "role_level", info.getRoleLevel(), "callback_info", info.getCallBackInfo(),
				"callback_url", info.getCallbackURL());
	}

	private static Map<String, String> params(String... keysAndValues) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		// Arguments must come as key, value pairs, and an odd count throws on the last key.
		// LinkedHashMap keeps the order in which they are given, and the form body follows that
		// order.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	/**
	 * An address that the code names goes to the configured server; only its query is kept.
	 */
	private String resolve(String url) {
		// For example, "path?x=1" becomes serverUrl + "?x=1", and "path" becomes serverUrl alone.
		int query = url.indexOf('?');
		return query < 0 ? serverUrl : serverUrl + url.substring(query);
	}

	private String post(String channel, String ac, Map<String, String> params) {
		// channel is URL-encoded, but ac is not. The callers pass fixed plain words as ac.
		return send(serverUrl + "?channel=" + encode(channel) + "&ac=" + ac, form(params),
				"application/x-www-form-urlencoded");
	}

	private static String form(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// A null value drops the whole pair, so the server sees the key as absent rather than
			// empty.
			if (entry.getValue() == null) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
		}
		return sb.toString();
	}

	private static String encode(String text) {
		try {
			// A null is sent as empty text. Spaces become '+'.
			return URLEncoder.encode(text == null ? "" : text, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private String send(String url, String body, String contentType) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Allows 5 s to connect and 10 s per read. A timeout lands in the catch, which returns
			// "".
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", contentType + "; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			// A non-200 reply is not read, so callers cannot tell a refusal from a network
			// failure.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "";
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			String result = reply.toString("UTF-8");
			Logger.log(url + " -> " + result);
			return result;
		} catch (Exception e) {
			Logger.log(url + " failed: " + e);
			return "";
		} finally {
			// Disconnects on every path, including the early returns.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
