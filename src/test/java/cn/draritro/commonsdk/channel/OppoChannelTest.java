package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.gamecenter.open.api.GameCenterSettings;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class OppoChannelTest extends ChannelTestBase {
	/**
	 * The SDK is one shared instance. Its shown payment and the channel's static user are reset
	 * per test.
	 */
	private final GameCenterSDK sdk = GameCenterSDK.getInstance();

	@Before
	public void setUp() {
		OppoChannel.currentUser = null;
		sdk.shownPayment = null;
		init(12);
	}

	@Test
	public void initSetsUpTheSdk() {
		assertEquals("appkey-1001", GameCenterSDK.settings.appKey);
		assertTrue(GameCenterSettings.isOritationPort);
	}

	@Test
	public void loginGivesTheUserAndReportsIt() throws Exception {
		JSONObject reply = new JSONObject(signIn().text);
		// The login reply carries statusCode 0 alongside the user id.
		assertEquals(0, reply.getInt("statusCode"));
		assertEquals("10001", reply.getString("userId"));
		assertEquals("oppo", first("login").get("channel"));
		assertEquals("10001", first("login").get("uid"));
	}

	@Test
	public void backingOutOfLoginFails() {
		StandInAccount.set(null, null);
		assertEquals(Integer.valueOf(-1), signIn().code);
	}

	@Test
	public void reloginSignsInTheOtherAccount() throws Exception {
		assertEquals("20002", reloginAsOther());
	}

	@Test
	public void unpaidChargeIsReportedUnfinished() {
		signIn();
		Answer answer = charge(chargeInfo(650));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals(first("order").get("order_id"), sdk.shownPayment.orderId);
		// The amount goes to the SDK unscaled, as 650.
		assertEquals(650, sdk.shownPayment.amount);
		assertEquals("60 yuan of goods at rate 10 drop the part below 1 yuan", 60, sdk.shownPayment.goodsCount);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataGoesToTheSdkAndTheServer() {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		// Role data also reaches the SDK as a query string of game id, server, role and grade.
		assertEquals("gameId=1001&service=s1&role=hero&grade=10", sdk.extendInfo);
	}

	@Test
	public void closingTheSpriteTellsTheAccountSwitchListenerTheAccount() throws Exception {
		signIn();
		Answer accountSwitch = new Answer();
		manager.setCommonReloginLisentener(accountSwitch);
		manager.controlFlowView(activity, true);
		assertTrue(sdk.spriteShown);
		// Closing the sprite hands the relogin listener the current account, which is still 10001.
		sdk.playerClosesSprite();
		assertEquals("10001", new JSONObject(accountSwitch.text).getString("userId"));
		manager.controlFlowView(activity, false);
		assertFalse(sdk.spriteShown);
	}

	@Test
	public void userInfoAnswersTheSignedInUser() throws Exception {
		signIn();
		Answer answer = new Answer();
		manager.getAdultInfo(activity, answer);
		// The user info call answers the signed-in user's name.
		assertEquals("player", new JSONObject(answer.text).getString("userName"));
	}
}
