/*
 * Checks the Syzj channel (id 18). The id returned at login is the user id. A failed login answers
 * -1, and relogin goes through the fast login and stores the new account in the static
 * SyzjChannel.userId. Unpaid charges carry the cp, game and channel ids from the login screen,
 * with the amount in whole units.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;

import com.sjwyx.app.paysdk.util.PaySdk;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class SyzjChannelTest extends ChannelTestBase {
	/**
	 * The recorded shownOrder is read from this PaySdk instance.
	 */
	private final PaySdk sdk = PaySdk.getInstance(null);

	@Before
	public void setUp() {
		// userId is static, so it is cleared before each init.
		SyzjChannel.userId = null;
		assertEquals(Integer.valueOf(0), init(18).code);
	}

	@Test
	public void loginGivesTheMidAndReportsIt() throws Exception {
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		assertEquals("syzj", first("login").get("channel"));
	}

	@Test
	public void failedLoginIsReported() {
		StandInAccount.set(null, null);
		assertEquals(Integer.valueOf(-1), signIn().code);
	}

	@Test
	public void reloginUsesTheFastLogin() throws Exception {
		assertEquals("20002", reloginAsOther());
		// Relogin updates the static userId to the other account.
		assertEquals("20002", SyzjChannel.userId);
	}

	@Test
	public void unpaidChargeCarriesTheLoginScreenIds() {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals("syzj", first("order").get("channel"));
		// The ids 801, 802 and 803 and the edition "1" come from the login screen. The amount 6 is
		// 600 / 100.
		assertEquals(801, sdk.shownOrder.cpId);
		assertEquals(802, sdk.shownOrder.gameId);
		assertEquals(803, sdk.shownOrder.channelId);
		assertEquals("1", sdk.shownOrder.gameEdition);
		assertEquals(6, sdk.shownOrder.topupMoney);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataReachesTheServer() {
		assertRoleDataReachesTheServer("syzj");
		// The background extend-data task must also finish its threads after sending.
		assertTaskThreadsEnd(SyzjExtendDataTask.class);
	}
}
