package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jiubang.game2324.Game2324Manager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class Game2324ChannelTest extends ChannelTestBase {
	private final Game2324Manager sdk = Game2324Manager.getInstance();

	@Before
	public void setUp() {
		Game2324Channel.userId = null;
		// The SDK singleton keeps its user and shown order, so both are cleared.
		sdk.ClearUserInfo();
		sdk.shownOrderId = null;
		assertEquals(Integer.valueOf(0), init(4).code);
	}

	@Test
	public void loginGivesTheUserAndReportsIt() throws Exception {
		// cpId is an int here: 501.
		assertEquals(501, sdk.cpId);
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		assertEquals("3g", first("login").get("channel"));
	}

	@Test
	public void cancelledLoginFails() {
		StandInAccount.set(null, null);
		assertEquals(Integer.valueOf(-1), signIn().code);
	}

	@Test
	public void reloginClearsTheUserAndSignsInTheOther() throws Exception {
		assertEquals("20002", reloginAsOther());
	}

	@Test
	public void unpaidRechargeInYuanIsReportedUnfinished() {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals(first("order").get("order_id"), sdk.shownOrderId);
		// 600 hundredths reaches the 2324 pay view as 6.
		assertEquals(6, sdk.shownAmount);
	}

	@Test
	public void rechargeUnderOneYuanPassesTheRawAmount() {
		signIn();
		Answer answer = charge(chargeInfo(50));
		await(answer::answered);
		// 50 is under one yuan and is passed raw as 50, not divided down.
		assertEquals(50, sdk.shownAmount);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataFloatBarAndRelease() {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		manager.controlFlowView(activity, true);
		assertTrue(sdk.floatbarShown);
		manager.controlFlowView(activity, false);
		assertFalse(sdk.floatbarShown);
		// Release must destroy the SDK.
		manager.DoRelease(activity);
		assertTrue(sdk.destroyed);
	}
}
