package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import net.umipay.android.UmiPaySDKManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class UmiPlatformTest extends ChannelTestBase {

	@Before
	public void setUp() {
		// Static, so it is reset before each test, because the charge test waits for it to become
		// non-null.
		UmiPaySDKManager.shownPayment = null;
		assertEquals(Integer.valueOf(0), init(25).code);
	}

	/**
	 * Null when no view with this tag is attached to the activity's window.
	 */
	private View floatIcon() {
		return activity.getWindow().getDecorView().findViewWithTag("commonsdk_float_icon");
	}

	@Test
	public void loginGivesTheUserAndReportsIt() throws Exception {
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		assertEquals("umi", first("login").get("channel"));
	}

	@Test
	public void cancelledLoginIsMinusThree() {
		StandInAccount.set(null, null);
		assertEquals(Integer.valueOf(-3), signIn().code);
	}

	@Test
	public void reloginChangesAccount() throws Exception {
		assertEquals("20002", reloginAsOther());
	}

	@Test
	public void chargeOpensThePayViewForTheServerOrder() throws Exception {
		signIn();
		charge(chargeInfo(600));
		// The pay view opens asynchronously, so the test polls until a payment is recorded.
		await(() -> UmiPaySDKManager.shownPayment != null);
		assertEquals(first("order").get("order_id"), UmiPaySDKManager.shownPayment.tradeno);
		// chargeInfo(600) arrives as the int 6, so payMoney is in whole units.
		assertEquals(6, UmiPaySDKManager.shownPayment.payMoney);
		assertEquals(1, UmiPaySDKManager.shownPayment.serviceType);
	}

	@Test
	public void chargeBeforeLoginStartsALoginAndIsRefused() {
		assertChargeRefused();
		// Being refused is not enough: a login record must then appear, which shows the charge
		// started a sign-in.
		await(() -> !records("login").isEmpty());
	}

	@Test
	public void roleDataGoesToTheSdkAndTheServer() {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		assertEquals("hero", UmiPaySDKManager.rolerInfo.roleName);
	}

	@Test
	public void floatIconShowsOnlyAfterLogin() {
		manager.controlFlowView(activity, true);
		// Before login, a request to show the icon only toasts 请先登录 (please log in first) and adds
		// no view.
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertNull(floatIcon());
		signIn();
		manager.controlFlowView(activity, true);
		assertNotNull(floatIcon());
		manager.controlFlowView(activity, false);
		assertNull(floatIcon());
	}

	@Test
	public void logoutAndUserCenter() {
		signIn();
		// Logout and the user centre are called on a fresh channel initialised with the same 25;
		// the logout answer text must be 登出成功 (logged out).
		UmiPlatform channel = new UmiPlatform();
		channel.init(activity, SdkTestSupport.initInfo(25), new Answer());
		Answer answer = new Answer();
		channel.logout(activity, answer);
		assertEquals("登出成功", answer.text);
		channel.showUserCenter(activity, answer);
		assertTrue(UmiPaySDKManager.accountViewShown);
	}
}
