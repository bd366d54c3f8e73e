package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.gc.widget.NdToolBar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class NdSdkAdapterTest extends ChannelTestBase {
	private final NdCommplatform sdk = NdCommplatform.getInstance();

	@Before
	public void setUp() {
		// The platform is one shared instance. Logging it out clears a user left by an earlier
		// test.
		sdk.ndLogout(1, null);
		sdk.shownPurchase = null;
		assertEquals(Integer.valueOf(0), init(1).code);
	}

	@Test
	public void initPlacesTheToolBar() {
		// The app id reaches the platform as the number 1001, and init places the toolbar at
		// position 1.
		assertEquals(1001, sdk.appInfo.appId);
		assertEquals(1, NdToolBar.last.place);
	}

	@Test
	public void loginGivesTheUinAndRecordsIt() throws Exception {
		JSONObject reply = new JSONObject(signIn().text);
		assertEquals("10001", reply.getString("userId"));
		assertEquals("player", reply.getString("userName"));
		// Logins are recorded under the channel name "91".
		assertEquals("91", first("login").get("channel"));
	}

	@Test
	public void cancelledLoginIsStatusTwo() {
		StandInAccount.set(null, null);
		assertEquals(Integer.valueOf(2), signIn().code);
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
		assertEquals(first("order").get("order_id"), sdk.shownPurchase.serial);
		// 600 becomes a count of 60, one tenth of the amount.
		assertEquals(60, sdk.shownPurchase.count);
		assertEquals("1", sdk.shownPurchase.payDescription);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
		assertNull(sdk.shownPurchase);
	}

	@Test
	public void roleDataReachesTheServer() {
		assertRoleDataReachesTheServer("91");
	}

	@Test
	public void exitPageToolBarAndRelease() {
		Answer exit = new Answer();
		manager.ShowExitView(activity, exit);
		// The exit view answers its text without needing a login.
		assertEquals("退出游戏", exit.text);
		manager.controlFlowView(activity, true);
		assertTrue(NdToolBar.last.shown);
		manager.controlFlowView(activity, false);
		assertFalse(NdToolBar.last.shown);
		manager.DoRelease(activity);
		assertTrue(NdToolBar.last.recycled);
	}

	@Test
	public void accountSwitchInThePlatformSignsInOrOut() throws Exception {
		signIn();
		Answer accountSwitch = new Answer();
		manager.setCommonReloginLisentener(accountSwitch);
		// Setting the relogin listener turns on restart when the account is switched.
		assertTrue(sdk.restartWhenSwitchAccount);
		StandInAccount.set("20002", "other");
		// Switching to 20002 in the platform signs that user in through the listener. A later
		// logout answers -1.
		sdk.playerSwitchesAccount();
		assertEquals("20002", new JSONObject(accountSwitch.text).getString("userId"));
		sdk.playerLogsOut();
		assertEquals(Integer.valueOf(-1), accountSwitch.code);
		assertEquals("注销成功", accountSwitch.text);
	}

	@Test
	public void userSpaceNeedsALogin() {
		NdSdkAdapter channel = new NdSdkAdapter();
		Answer answer = new Answer();
		// Without a login the user center answers -1. After login it answers 0 and shows the user
		// space.
		channel.showUserCenter(activity, answer);
		assertEquals(Integer.valueOf(-1), answer.code);
		signIn();
		channel.showUserCenter(activity, answer);
		assertEquals(Integer.valueOf(0), answer.code);
		assertTrue(sdk.userSpaceShown);
	}

	@Test
	public void floatViewWithoutAToolbarDoesNothing() {
		// No toolbar exists for this fresh adapter. The call must not throw.
		new NdSdkAdapter().showFlowView(activity, true);
	}
}
