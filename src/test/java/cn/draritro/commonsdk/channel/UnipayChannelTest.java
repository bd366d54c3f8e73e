package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.unicom.dcLoader.Utils;
import com.unipay.account.UnipayAccountPlatform;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

/** China Unicom (id 44), as its build's manifest gives it: the app id as text. */
public class UnipayChannelTest extends ChannelTestBase {
	/**
	 * One shared platform instance, so its flags carry the state of earlier steps within a test.
	 */
	private final UnipayAccountPlatform sdk = UnipayAccountPlatform.getInstance();

	@Before
	public void setUp() {
		// The app id is read as text from manifest meta-data and must be set before init.
		SdkTestSupport.setMetaData("3KWAN_AppID", "unicom-1001");
		assertEquals(Integer.valueOf(0), init(44).code);
	}

	@Test
	public void initFailsWithoutAnAppIdText() {
		SdkTestSupport.setMetaData("3KWAN_AppID", "");
		// An empty app id text makes init fail with -1.
		assertEquals(Integer.valueOf(-1), init(44).code);
	}

	@Test
	public void loginGivesTheUserAndReportsIt() throws Exception {
		assertEquals("unicom-1001", UnipayAccountPlatform.appId);
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		assertEquals("unipay", first("login").get("channel"));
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
		await(answer::answered);
		// The pay screen closes unpaid, which is answered as -2 after the server order id and pay
		// code reached it.
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals(first("order").get("order_id"), Utils.getInstances().shownOrderId);
		assertEquals("p1", Utils.getInstances().shownCode);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataReachesTheServerOnlyAfterLogin() throws Exception {
		assertRoleDataWaitsForLogin();
	}

	@Test
	public void accountSwitchAndLogoutReachTheListener() throws Exception {
		signIn();
		Answer accountSwitch = new Answer();
		manager.setCommonReloginLisentener(accountSwitch);
		// A switch inside the platform reaches the relogin listener as a success; a later logout
		// reaches the same listener as -1.
		sdk.playerSwitchesAccount();
		assertEquals("切换帐号成功", accountSwitch.text);
		sdk.playerLogsOut();
		assertEquals(Integer.valueOf(-1), accountSwitch.code);
		// Once logged out no server order is made, so the charge ends as -2.
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals("no order once logged out", Integer.valueOf(-2), answer.code);
	}

	@Test
	public void sessionUserCenterFloatIconAndExit() throws Exception {
		signIn();
		Answer session = new Answer();
		manager.getAdultInfo(activity, session);
		assertEquals("10001", new JSONObject(session.text).getString("userId"));
		new UnipayChannel().showUserCenter(activity, session);
		assertTrue(sdk.userCenterShown);
		manager.controlFlowView(activity, true);
		assertTrue(sdk.floatIconShown);
		manager.ShowExitView(activity, new Answer());
		assertTrue(sdk.exited);
		// Exiting also takes the float icon down.
		assertFalse(sdk.floatIconShown);
	}
}
