package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yayawan.sdk.main.YayaWan;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class YayawanSdkTest extends ChannelTestBase {

	@Before
	public void setUp() {
		// shownOrder is static and outlives each test.
		YayaWan.shownOrder = null;
		assertEquals(Integer.valueOf(0), init(26).code);
	}

	@Test
	public void loginGivesTheUidAndReportsIt() throws Exception {
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		assertEquals("yayawan", first("login").get("channel"));
	}

	@Test
	public void cancelledLoginIsStatusTwo() {
		StandInAccount.set(null, null);
		// Yayawan reports a cancelled login as status 2.
		assertEquals(Integer.valueOf(2), signIn().code);
	}

	@Test
	public void reloginAndALogoutInTheAccountManagerSignInAgain() throws Exception {
		signIn();
		StandInAccount.set("20002", "other");
		Answer answer = relogin();
		await(answer::answered);
		assertEquals("20002", new JSONObject(answer.text).getString("userId"));
		StandInAccount.set("30003", "third");
		// A logout inside the platform's account manager starts a new login, which answers the
		// same relogin answer again with the next account.
		YayaWan.playerLogsOut();
		assertEquals("30003", new JSONObject(answer.text).getString("userId"));
	}

	@Test
	public void unpaidChargeIsReportedUnfinished() {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		// The platform gets the server's order id.
		assertEquals(first("order").get("order_id"), YayaWan.shownOrder.orderId);
		assertEquals("the amount goes to the platform in fen", 600, YayaWan.shownOrder.money);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataFloatViewAndUserCenter() {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		// The float view follows controlFlowView both ways; the user center opens the platform's
		// account manager.
		manager.controlFlowView(activity, true);
		assertTrue(YayaWan.floatViewShown);
		manager.controlFlowView(activity, false);
		assertFalse(YayaWan.floatViewShown);
		new YayawanSdk().showUserCenter(activity, new Answer());
		assertTrue(YayaWan.accountManagerShown);
	}
}
