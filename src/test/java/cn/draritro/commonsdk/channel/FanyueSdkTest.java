/*
 * Checks the Fanyue channel (id 37) through the shared manager that ChannelTestBase provides. Each
 * test starts from a successful init. It then drives login, relogin, charging, role data or the
 * float view, and checks two things: the codes the game is answered with, and what the platform
 * server and the FanyueManager instance recorded. No test here marks a charge paid, so every
 * charge that reaches the pay view ends with code -2.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fanyue.fygamesdk.FanyueManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import standin.StandInAccount;

public class FanyueSdkTest extends ChannelTestBase {
	/**
	 * The recorded fields read below (shownCallbackInfo, shownAmount, loggedInRole and the others)
	 * live on this instance, so every test reads them from here.
	 */
	private final FanyueManager sdk = FanyueManager.getInstance(null);

	@Before
	public void setUp() {
		// Cleared before each test so the null check in the role test sees only what that test
		// showed, not a pay view left from an earlier test.
		sdk.shownCallbackInfo = null;
		// Every test needs the channel set up first; a code other than 0 fails the test before its
		// body runs.
		assertEquals(Integer.valueOf(0), init(37).code);
	}

	@Test
	public void loginGivesTheUserAndReportsIt() throws Exception {
		JSONObject reply = new JSONObject(signIn().text);
		assertEquals("10001", reply.getString("userId"));
		assertEquals("fanyue", first("login").get("channel"));
	}

	@Test
	public void closedLoginFailsWithoutAnEarlierLogin() {
		// With no account to sign in, the closed login view answers -3 rather than a user.
		StandInAccount.set(null, null);
		assertEquals(Integer.valueOf(-3), signIn().code);
	}

	@Test
	public void reloginSignsInTheOtherAccount() throws Exception {
		assertEquals("20002", reloginAsOther());
	}

	@Test
	public void unpaidChargeIsReportedUnfinished() {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals("fanyue", first("order").get("channel"));
		// The charge info's 600 reaches the pay view as 6, which is 600 / 100.
		assertEquals(6, sdk.shownAmount);
		assertTrue(sdk.shownFixedAmount);
	}

	@Test
	public void chargeWithoutTheRoleIsRefusedBeforeThePayView() {
		signIn();
		CommonSdkChargeInfo info = chargeInfo(600);
		// An empty role level is refused with -1 and a text before any pay view opens, so
		// shownCallbackInfo stays null.
		info.setRoleLevel("");
		Answer answer = charge(info);
		await(answer::answered);
		assertEquals(Integer.valueOf(-1), answer.code);
		assertEquals("充值角色参数错误", answer.text);
		assertEquals(null, sdk.shownCallbackInfo);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataReachesTheServerAndTheSdk() {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		// The role reaches the SDK asynchronously, so the check waits instead of asserting at
		// once.
		await(() -> "hero".equals(sdk.loggedInRole));
	}

	@Test
	public void floatViewAndRelease() {
		manager.controlFlowView(activity, true);
		assertTrue(sdk.floatViewShown);
		manager.controlFlowView(activity, false);
		assertFalse(sdk.floatViewShown);
		manager.DoRelease(activity);
		assertTrue(sdk.recycled);
	}

	@Test
	public void chargeWithATextServerIdIsReportedUnfinished() {
		signIn();
		CommonSdkChargeInfo info = chargeInfo(600);
		// A non-numeric server id "s1" is not refused: the charge still opens the pay view and
		// ends unpaid with -2.
		info.setServerId("s1");
		Answer answer = charge(info);
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
	}
}
