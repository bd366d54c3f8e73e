/*
 * Checks the 3K SDK, the channel reported as "3k", driven through SdkCenterManger. Tests call init
 * themselves: 0 gives the plain SDK, 16 the union mode, and an init info with MM pay set enables
 * MM. setUp clears the cached uid, releases the SDK and forgets the last shown charge, so no state
 * carries between tests. The tests cover login and relogin with their server reports, server
 * orders and the charge views they open, pay-only and union charges, MM first-pay routing, role
 * data only after login, the float view, release, and calls that answer nothing.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static cn.draritro.commonsdk.SdkTestSupport.initInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.sdk.SdkCenterManger;
import mm.purchasesdk.Purchase;
import standin.PlatformServer;
import standin.StandInAccount;

public class ThreeKSdkTest extends ChannelTestBase {
	/**
	 * The fields read below (initInfo, shownCharge, unionCharge, flowViewShown) are recorded on
	 * this instance.
	 */
	private final SdkCenterManger sdk = SdkCenterManger.getInstance();

	@Before
	public void setUp() {
		// The cached uid, the SDK's signed-in state and the last shown charge are reset before
		// each test, in place of an init in setUp.
		ThreeKSdk.cachedUid = "";
		sdk.DoRelease(null);
		sdk.shownCharge = null;
	}

	@Override
	protected Answer login() {
		Answer answer = super.login();
		// Every login in this class also fetches the server's login record before returning; the
		// record itself is dropped.
		first("login");
		return answer;
	}

	@Test
	public void initReportsSuccessAndUnionMarksTheSdk() {
		Answer answer = init(0);
		assertEquals(Integer.valueOf(0), answer.code);
		// Init 0 sets fromId "1" and leaves union mode off; init 16 turns it on.
		assertEquals("1", sdk.initInfo.fromId);
		assertFalse(sdk.initInfo.uion);

		init(16);
		assertTrue(sdk.initInfo.uion);
	}

	@Test
	public void loginGivesTheAccountAndReportsIt() throws Exception {
		init(0);
		Answer answer = login();
		JSONObject reply = new JSONObject(answer.text);
		assertEquals(0, reply.getInt("statusCode"));
		assertEquals("10001", reply.getString("userId"));
		Map<String, String> report = PlatformServer.records("login").get(0);
		assertEquals("10001", report.get("uid"));
		assertEquals("3k", report.get("channel"));
	}

	@Test
	public void cancelledLoginIsReportedAndNothingReachesTheServer() throws Exception {
		init(0);
		StandInAccount.set(null, null);
		Answer answer = new Answer();
		manager.showLoginView(activity, null, answer);
		assertEquals(Integer.valueOf(-3), answer.code);
		assertEquals(-3, new JSONObject(answer.text).getInt("statusCode"));
		// The login report is sent in the background, so the test waits before checking that none
		// arrived; checking at once could pass only because nothing had been sent yet.
		Thread.sleep(100);
		assertTrue(PlatformServer.records("login").isEmpty());
	}

	@Test
	public void reloginSignsInAgainAndSendsTheLoginData() throws Exception {
		init(0);
		Answer answer = new Answer();
		StandInAccount.set("20002", "other");
		manager.showReLogionView(activity, null, answer);
		assertEquals("20002", new JSONObject(answer.text).getString("userId"));
		// Relogin sends both a "login" and a "login_data" record, the second carrying game id
		// "2001".
		await(() -> PlatformServer.records("login").size() > 0 && PlatformServer.records("login_data").size() > 0);
		assertEquals("20002", PlatformServer.records("login").get(0).get("uid"));
		assertEquals("2001", PlatformServer.records("login_data").get(0).get("game_id"));
		// The new uid is written to the default shared preferences under "3k_uid" asynchronously,
		// so the test waits for it.
		await(() -> "20002".equals(PreferenceManager.getDefaultSharedPreferences(activity).getString("3k_uid", "")));
	}

	@Test
	public void chargeCreatesAServerOrderAndOpensTheUnpaidChargeView() throws Exception {
		init(0);
		login();
		charge(chargeInfo(600));
		await(() -> sdk.shownCharge != null);
		List<Map<String, String>> orders = PlatformServer.records("order");
		assertEquals("10001", orders.get(0).get("uid"));
		// The server order keeps the raw amount "600", while the charge view gets 6 (600 / 100)
		// and the server order id as callbackInfo.
		assertEquals("600", orders.get(0).get("amount"));
		assertEquals(orders.get(0).get("order_id"), sdk.shownCharge.callbackInfo);
		assertEquals(6, sdk.shownCharge.amount);
		// A normal charge under init 0 is neither pay-only nor union.
		assertFalse(sdk.shownCharge.isOnlyPay);
		assertFalse(sdk.unionCharge);
	}

	@Test
	public void chargeBeforeLoginIsRefusedWithoutAnOrder() throws Exception {
		init(0);
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals(-2, new JSONObject(answer.text).getInt("statusCode"));
		// Without a login the charge answers -2 with the same code in its JSON, and no order or
		// view is created.
		assertTrue(PlatformServer.records("order").isEmpty());
		assertNull(sdk.shownCharge);
	}

	@Test
	public void serverThatDoesNotAnswerFailsTheCharge() throws Exception {
		init(0);
		login();
		PlatformServer.stop();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		// When the server cannot create the order, the charge answers -2 and no view opens.
		assertEquals(Integer.valueOf(-2), answer.code);
		assertNull(sdk.shownCharge);
	}

	@Test
	public void payOnlyChargeNeedsNoLoginAndPaysForTheRole() {
		init(0);
		CommonSdkChargeInfo info = chargeInfo(600);
		// Pay-only skips the login check: the view opens without login and its uid is "r1" instead
		// of an account id.
		info.setOnlyNeedPay(true);
		charge(info);
		await(() -> sdk.shownCharge != null);
		assertTrue(sdk.shownCharge.isOnlyPay);
		assertEquals("r1", sdk.shownCharge.uid);
	}

	@Test
	public void unionChargeOpensTheUnionView() throws Exception {
		init(16);
		login();
		charge(chargeInfo(1000));
		await(() -> sdk.shownCharge != null);
		assertTrue(sdk.unionCharge);
		// Under init 16 the charge opens the union view with the product "p1" and an amount of 10
		// (1000 / 100).
		assertEquals("p1", sdk.shownCharge.producId);
		assertEquals(10, sdk.shownCharge.amount);
	}

	@Test
	public void firstMmChargeGoesToMmAndAnUnpaidOneFallsBackToTheChargeView() throws Exception {
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// The SIM operator is set before init so MM pay can be chosen for this device.
		shadowOf(telephony).setSimOperator("46000");
		CommonSdkInitInfo info = initInfo(0);
		info.setMMPay(true);
		init(info);
		login();
		CommonSdkChargeInfo first = chargeInfo(600);
		first.setIsMMPay(true);
		charge(first);
		await(() -> sdk.shownCharge != null);
		// The first MM charge sets MM up with its app id. Left unpaid, it falls back to the charge
		// view for the same order, whose id the charge wrote back into the info.
		assertEquals("mm-app-300008", Purchase.getInstance().appId);
		assertEquals(first.getOrderId(), sdk.shownCharge.callbackInfo);

		StandInAccount.answerPaid(true);
		// Cleared so the wait below sees only the second charge's view.
		sdk.shownCharge = null;
		CommonSdkChargeInfo second = chargeInfo(600);
		second.setIsMMPay(true);
		charge(second);
		await(() -> sdk.shownCharge != null);
		assertEquals("the second order is not a first pay, so it skips MM", second.getOrderId(),
				sdk.shownCharge.callbackInfo);
	}

	@Test
	public void paidMmChargeOpensNoChargeView() throws Exception {
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSimOperator("46000");
		CommonSdkInitInfo info = initInfo(0);
		info.setMMPay(true);
		init(info);
		login();
		StandInAccount.answerPaid(true);
		CommonSdkChargeInfo first = chargeInfo(600);
		first.setIsMMPay(true);
		charge(first);
		// The charge fills in the order id on the info, which marks that the order was created.
		await(() -> first.getOrderId() != null);
		// Runs any work posted to the main looper so a view it would open has shown before the
		// check.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(sdk.shownCharge);
	}

	@Test
	public void roleDataReachesTheServerOnlyAfterLogin() throws Exception {
		init(0);
		// Role data sent before login is dropped, so the single record is the later "hero" one
		// with the login's uid.
		manager.sendExtendData(activity, SdkTestSupport.extendData("before"));
		login();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		await(() -> PlatformServer.records("role").size() > 0);
		Map<String, String> role = PlatformServer.records("role").get(0);
		assertEquals("hero", role.get("role_name"));
		assertEquals("10001", role.get("uid"));
		assertEquals("3k", role.get("channel"));
		assertEquals(1, PlatformServer.records("role").size());
	}

	@Test
	public void floatViewFollowsTheGame() {
		init(0);
		manager.controlFlowView(activity, true);
		assertTrue(sdk.flowViewShown);
		manager.controlFlowView(activity, false);
		assertFalse(sdk.flowViewShown);
	}

	@Test
	public void releaseSignsOutAndForgetsTheStoredUid() throws Exception {
		init(0);
		login();
		manager.controlFlowView(activity, true);
		// Release is checked only once a uid is stored, so clearing it proves something.
		await(() -> !PreferenceManager.getDefaultSharedPreferences(activity).getString("3k_uid", "").isEmpty());
		manager.DoRelease(activity);
		// Release empties the stored "3k_uid", the SDK's uid and the float view.
		assertEquals("", PreferenceManager.getDefaultSharedPreferences(activity).getString("3k_uid", ""));
		assertEquals("", sdk.getUid());
		assertFalse(sdk.flowViewShown);
	}

	@Test
	public void exitAccountSwitchAndUserInfoHaveNoThreeKScreenAndAnswerNothing() throws Exception {
		init(0);
		Answer exit = new Answer();
		Answer accountSwitch = new Answer();
		Answer userInfo = new Answer();
		manager.ShowExitView(activity, exit);
		manager.setCommonReloginLisentener(accountSwitch);
		manager.getAdultInfo(activity, userInfo);
		// Login runs afterwards so that any late callback would have had a chance. The sum of the
		// three counters shows none of them was answered.
		login();
		assertEquals(0, exit.count + accountSwitch.count + userInfo.count);
	}

	@Test
	public void callsBeforeInitDoNothing() {
		// This manager was never initialised, so login, charge and the float view answer nothing
		// and leave the view hidden.
		CommonSdkManger fresh = new CommonSdkManger();
		Answer answer = new Answer();
		fresh.showLoginView(activity, null, answer);
		fresh.showChargeView(activity, chargeInfo(600), answer);
		fresh.controlFlowView(activity, true);
		assertNull(answer.code);
		assertFalse(sdk.flowViewShown);
	}
}
