package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

/** Wandoujia (id 2); the host app's Application starts its SDK, as each test does first. */
public class WandouChannelTest extends ChannelTestBase {

	@Before
	public void setUp() {
		// currentPlayer is static and outlives each test.
		WandouChannel.currentPlayer = null;
		// The host app's Application normally runs these two steps; init only succeeds after them.
		WandouChannel.initSdkPlugin(RuntimeEnvironment.getApplication());
		WandouChannel.initGamesApi(RuntimeEnvironment.getApplication());
		assertEquals(Integer.valueOf(0), init(2).code);
	}

	@Test
	public void initFailsWhenTheAppDidNotStartTheSdk() {
		// Without the games api set up, init fails with -1.
		WandouChannel.gamesApi = null;
		assertEquals(Integer.valueOf(-1), init(2).code);
	}

	@Test
	public void loginGivesThePlayerAndReportsIt() throws Exception {
		assertEquals(1001, WandouChannel.gamesApi.appKey);
		JSONObject reply = new JSONObject(signIn().text);
		assertEquals("10001", reply.getString("userId"));
		assertEquals("wandou", first("login").get("channel"));
	}

	@Test
	public void cancelledLoginIsStatusTwo() {
		StandInAccount.set(null, null);
		// Wandoujia reports a cancelled login as status 2.
		assertEquals(Integer.valueOf(2), signIn().code);
	}

	@Test
	public void reloginSignsOutAndInAgain() throws Exception {
		assertEquals("20002", reloginAsOther());
	}

	@Test
	public void unpaidChargeIsReportedUnfinished() {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		// The pay screen closes unpaid, answered as -2; for 600 fen the goods text reads "60.0元宝".
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals(first("order").get("order_id"), WandouChannel.gamesApi.shownOrderId);
		assertEquals("60.0元宝", WandouChannel.gamesApi.shownGoods);
	}

	@Test
	public void chargeBeforeLoginStartsALoginAndIsRefused() {
		assertChargeRefused();
		// The refused charge starts a login that completes, so the player is signed in afterwards.
		assertTrue(WandouChannel.gamesApi.isLoginned());
	}

	@Test
	public void roleDataReachesTheServer() {
		assertRoleDataReachesTheServer("wandou");
	}

	@Test
	public void userInfoAnswersThePlayerOnlyWhenSignedIn() throws Exception {
		Answer before = new Answer();
		manager.getAdultInfo(activity, before);
		// Before login the user info request is answered -1.
		assertEquals(Integer.valueOf(-1), before.code);
		signIn();
		Answer after = new Answer();
		manager.getAdultInfo(activity, after);
		assertEquals("player", new JSONObject(after.text).getString("userName"));
	}

	@Test
	public void floatIconAndLogout() {
		// Here the float icon shows without a login.
		manager.controlFlowView(activity, true);
		assertTrue(WandouChannel.gamesApi.floatIconShown);
		manager.controlFlowView(activity, false);
		assertFalse(WandouChannel.gamesApi.floatIconShown);
		signIn();
		Answer answer = new Answer();
		new WandouChannel().logout(activity, answer);
		assertEquals(Integer.valueOf(0), answer.code);
		// Logout answers 0 and leaves the games api signed out.
		assertFalse(WandouChannel.gamesApi.isLoginned());
	}
}
