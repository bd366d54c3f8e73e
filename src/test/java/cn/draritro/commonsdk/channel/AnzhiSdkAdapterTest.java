package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class AnzhiSdkAdapterTest extends ChannelTestBase {
	private final AnzhiUserCenter sdk = AnzhiUserCenter.getInstance();

	@Before
	public void setUp() {
		// Reset to empty as the logged-out state before each test.
		AnzhiSdkAdapter.uid = "";
		sdk.shownOrderId = null;
		// Anzhi init answers nothing, so success is checked through the float view and cpInfo
		// instead.
		assertNull("Anzhi init answers nothing", init(19).code);
	}

	@Test
	public void initCreatesTheFloatView() {
		assertTrue(sdk.floatViewCreated);
		assertEquals("AnZhi", sdk.cpInfo.channel);
		assertEquals("appkey-1001", sdk.cpInfo.appKey);
	}

	@Test
	public void loginGivesTheUser() throws Exception {
		JSONObject reply = new JSONObject(signIn().text);
		assertEquals("10001", reply.getString("userId"));
		assertEquals("player", reply.getString("userName"));
	}

	@Test
	public void cancelledLoginFails() {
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
		Answer answer = charge(chargeInfo(600));
		// A charge left unpaid still answers, with -2.
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals("anzhi", first("order").get("channel"));
		assertEquals(first("order").get("order_id"), sdk.shownOrderId);
		// 600 hundredths reaches the Anzhi pay view as 6.
		assertEquals(6, sdk.shownAmount);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
		assertNull(sdk.shownOrderId);
	}

	@Test
	public void roleDataReachesTheServerOnlyAfterLogin() throws Exception {
		assertRoleDataWaitsForLogin();
	}

	@Test
	public void logoutTellsTheAccountSwitchListener() {
		Answer accountSwitch = new Answer();
		manager.setCommonReloginLisentener(accountSwitch);
		Answer answer = new Answer();
		// Logout answers the caller with 0 and also tells the account switch listener.
		new AnzhiSdkAdapter().logout(activity, answer);
		assertEquals(Integer.valueOf(0), answer.code);
		assertEquals("账户已退出", accountSwitch.text);
	}

	@Test
	public void floatIconAndRelease() {
		manager.controlFlowView(activity, true);
		assertTrue(sdk.floatIconShown);
		manager.controlFlowView(activity, false);
		assertFalse(sdk.floatIconShown);
		// DoRelease must reach the SDK's game-over hook.
		manager.DoRelease(activity);
		assertTrue(sdk.gameOver);
	}
}
