package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the game's platform server, run in-process on the port of the configured
 * "3KWAN_ServerUrl". It does the server's work in memory for what SdkApiClient sends
 * ({@code ?channel=<channel>&ac=<operation>} with form or JSON bodies): creates and stores orders,
 * records logins, events, role data and reports, issues and refreshes tokens, and verifies the
 * tokens that the channel SDK stand-ins issue through {@link StandInAccount}, refusing empty or
 * unknown ones. Every request is recorded under its operation, with its channel.
 */
public final class PlatformServer {
	private static HttpServer server;
	private static final Map<String, List<Map<String, String>>> records = new ConcurrentHashMap<String, List<Map<String, String>>>();
	private static final Set<String> payingUsers = Collections.synchronizedSet(new HashSet<String>());
	private static final Map<String, String[]> accessTokens = new ConcurrentHashMap<String, String[]>();
	private static final Map<String, String[]> refreshTokens = new ConcurrentHashMap<String, String[]>();
	private static final AtomicLong orderSeq = new AtomicLong(System.currentTimeMillis() % 1000000 * 1000);

	private PlatformServer() {
	}

	/** Starts a fresh server, with no records, on the port of the given server address. */
	public static synchronized void start(String serverUrl) throws IOException {
		stop();
		records.clear();
		payingUsers.clear();
		accessTokens.clear();
		refreshTokens.clear();
		server = HttpServer.create(new InetSocketAddress("localhost", URI.create(serverUrl).getPort()), 0);
		server.createContext("/", PlatformServer::handle);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** What the server received for an operation (order, login, event, role, ...), oldest first. */
	public static List<Map<String, String>> records(String ac) {
		List<Map<String, String>> list = records.get(ac);
		return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<Map<String, String>>(list);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new LinkedHashMap<String, String>();
		parseForm(exchange.getRequestURI().getRawQuery(), params);
		String body = read(exchange.getRequestBody());
		if (body.startsWith("{")) {
			params.put("body", body);
		} else {
			parseForm(body, params);
		}
		String ac = params.get("ac");
		String reply;
		try {
			reply = ac == null ? null : answer(ac, params);
		} catch (JSONException | RuntimeException e) {
			reply = null;
		}
		if (reply == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		records.computeIfAbsent(ac, k -> Collections.synchronizedList(new ArrayList<Map<String, String>>())).add(params);
		System.out.println("[server] " + params + " -> " + reply);
		byte[] bytes = reply.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static String answer(String ac, Map<String, String> p) throws JSONException {
		String channel = p.get("channel");
		switch (ac) {
		case "order":
			return order(channel, p);
		case "login":
		case "event":
		case "role":
		case "login_data":
		case "report":
		case "notify":
			return ok().toString();
		case "token":
			return issueTokens(StandInAccount.verify(p.get("code")));
		case "refresh_token":
			return issueTokens(refreshTokens.remove(nonNull(p.get("refresh_token"))));
		case "user_info":
			return userInfo(p);
		case "verify":
			return verify(channel, p);
		case "auth_code":
			String[] role = StandInAccount.verify(p.get("roleToken"));
			return new JSONObject().put("rescode", role != null ? "0" : "1")
					.put("resmsg", role != null ? "ok" : "invalid token").toString();
		case "user_data":
			String[] user = StandInAccount.verify(p.get("sign"));
			boolean valid = user != null && user[0].equals(p.get("user_id"));
			return new JSONObject().put("code", valid ? "0400" : "0401").put("msg", valid ? "ok" : "invalid sign")
					.toString();
		default:
			return null;
		}
	}

	private static String order(String channel, Map<String, String> p) throws JSONException {
		int amount = Integer.parseInt(nonNull(p.get("amount")));
		if (amount <= 0) {
			return new JSONObject().put("state", false).put("msg", "invalid amount").toString();
		}
		String orderId = "" + orderSeq.incrementAndGet();
		p.put("order_id", orderId);
		JSONObject reply = ok().put("order_id", orderId).put("firstpay", payingUsers.add(channel + ":" + p.get("uid")));
		if ("vivo".equals(channel)) {
			reply.put("vivoOrder", orderId).put("vivoSignature", UUID.nameUUIDFromBytes(orderId.getBytes()).toString());
		}
		if ("jinli".equals(channel)) {
			String submitTime = p.get("submit_time");
			reply.put("out_order_no", orderId).put("submit_time",
					submitTime != null ? submitTime : "" + System.currentTimeMillis());
		}
		return reply.toString();
	}

	private static String issueTokens(String[] user) throws JSONException {
		if (user == null) {
			return new JSONObject().put("state", false).put("msg", "invalid code").toString();
		}
		String access = UUID.randomUUID().toString();
		String refresh = UUID.randomUUID().toString();
		accessTokens.put(access, user);
		refreshTokens.put(refresh, user);
		return ok().put("access_token", access).put("expires_in", 3600).put("refresh_token", refresh).toString();
	}

	private static String userInfo(Map<String, String> p) throws JSONException {
		if (p.containsKey("access_token")) {
			String[] user = accessTokens.get(p.get("access_token"));
			return user == null ? new JSONObject().put("error", "invalid token").toString()
					: new JSONObject().put("id", user[0]).put("name", user[1]).toString();
		}
		String[] user = StandInAccount.verify(p.get("code"));
		return user == null ? new JSONObject().put("error", "invalid code").toString()
				: new JSONObject().put("openid", user[0]).toString();
	}

	private static String verify(String channel, Map<String, String> p) throws JSONException {
		if ("uc".equals(channel)) {
			String[] user = StandInAccount.verify(p.get("sid"));
			JSONObject state = new JSONObject().put("code", user != null ? 1 : 10).put("msg", user != null ? "ok" : "invalid sid");
			JSONObject reply = new JSONObject().put("state", state);
			return user == null ? reply.toString()
					: reply.put("data", new JSONObject().put("ucid", user[0]).put("nickName", user[1])).toString();
		}
		if ("lenovo".equals(channel)) {
			String[] user = StandInAccount.verify(p.get("token"));
			return user == null ? new JSONObject().put("error", "invalid token").toString()
					: new JSONObject().put("uid", user[0]).toString();
		}
		if ("tianwan".equals(channel)) {
			String[] user = StandInAccount.verify(p.get("login_key"));
			return new JSONObject().put("status", user != null && user[0].equals(p.get("login_name")) ? 100 : 0)
					.toString();
		}
		String[] user = StandInAccount.verify(p.get("session"));
		boolean valid = user != null && user[0].equals(p.get("uid"));
		if ("jodo".equals(channel)) {
			return new JSONObject().put("state", new JSONObject().put("code", valid ? 0 : 1).put("msg", valid ? "ok" : "invalid session"))
					.toString();
		}
		return new JSONObject().put("code", valid ? 200 : 403).toString();
	}

	private static JSONObject ok() throws JSONException {
		return new JSONObject().put("state", true);
	}

	private static String nonNull(String text) {
		return text == null ? "" : text;
	}

	private static void parseForm(String form, Map<String, String> into) throws IOException {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}
}
