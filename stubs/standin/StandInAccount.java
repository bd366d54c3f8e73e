package standin;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the channels' account and billing services, shared by every channel SDK
 * stand-in: one player account that their sign-in signs in, and the tokens they issue for it,
 * which the platform server stand-in verifies. A run or test may set the account; a null uid
 * means the player cancels the sign-in. Billing answers unpaid unless a test calls
 * {@link #answerPaid(boolean)}; the server refuses the tokens while a test calls
 * {@link #refuseTokens(boolean)}.
 */
public final class StandInAccount {
	private static volatile String uid = "10001";
	private static volatile String name = "player";
	private static volatile boolean paid;
	private static volatile boolean refused;
	private static final Map<String, String[]> tokens = new ConcurrentHashMap<String, String[]>();

	private StandInAccount() {
	}

	public static void set(String uid, String name) {
		StandInAccount.uid = uid;
		StandInAccount.name = name;
	}

	public static String uid() {
		return uid;
	}

	public static String name() {
		return name;
	}

	/** A new token for the account, or null when the player cancels the sign-in. */
	public static String issueToken() {
		String user = uid;
		if (user == null) {
			return null;
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		if (!refused) {
			tokens.put(token, new String[] { user, name });
		}
		return token;
	}

	/** {uid, name} that a token was issued to, or null for an empty or unknown token. */
	public static String[] verify(String token) {
		return token == null ? null : tokens.get(token);
	}

	/** Only tests call this: billing stand-ins then answer paid. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	/** Only tests call this: tokens issued while it is set are unknown to the server. */
	public static void refuseTokens(boolean refuse) {
		refused = refuse;
	}

	public static boolean paid() {
		return paid;
	}
}
