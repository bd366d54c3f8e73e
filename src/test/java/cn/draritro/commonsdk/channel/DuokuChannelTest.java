/*
 * Runs DuokuChannel, with init id 14, through CommonSdkManger against the test platform server,
 * clearing the static DuokuChannel.userId and DkPlatform's recorded payment first. Login checks
 * the app id that DkPlatform was set up with and the "login" report, and a closed login answers 2,
 * not -1. Charge tests read the extras of the recorded payment intent. A logout started by
 * DkPlatform.playerLogsOut must reach the listener set through setCommonReloginLisentener, and
 * DoRelease must clear DkPlatform.settings.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.duoku.platform.DkPlatform;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class DuokuChannelTest extends ChannelTestBase {

	@Before
	public void setUp() {
		DuokuChannel.userId = null;
		DkPlatform.shownPayment = null;
		assertEquals(Integer.valueOf(0), init(14).code);
	}

	@Test
	public void loginGivesTheUserAndReportsTheSession() throws Exception {
		assertEquals("1001", DkPlatform.settings.appid);
		JSONObject reply = new JSONObject(signIn().text);
		assertEquals("10001", reply.getString("userId"));
		assertEquals("duoku", first("login").get("channel"));
	}

	@Test
	public void closedLoginIsReportedAsStatusTwo() {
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
		String orderId = first("order").get("order_id");
		assertEquals(orderId, DkPlatform.shownPayment.getStringExtra("cp_order_id"));
		// 600 fen is passed as "6" yuan, with no decimals.
		assertEquals("6", DkPlatform.shownPayment.getStringExtra("cp_amount"));
		// cp_pay_desc joins the app id 1001 and the server order id with "||", giving "1001||"
		// followed by the order id.
		assertEquals("1001||" + orderId, DkPlatform.shownPayment.getStringExtra("cp_pay_desc"));
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
		assertNull(DkPlatform.shownPayment);
	}

	@Test
	public void roleDataReachesTheServerOnlyAfterLogin() throws Exception {
		assertRoleDataWaitsForLogin();
	}

	@Test
	public void suspendWindowLogoutTellsTheAccountSwitchListener() {
		Answer answer = new Answer();
		manager.setCommonReloginLisentener(answer);
		DkPlatform.playerLogsOut();
		assertEquals(Integer.valueOf(0), answer.code);
		assertEquals("注销成功", answer.text);
	}

	@Test
	public void logoutAndRelease() {
		DuokuChannel channel = new DuokuChannel();
		Answer answer = new Answer();
		channel.logout(activity, answer);
		assertEquals("注销成功", answer.text);
		// Release comes after logout, and afterwards the settings made at init must be gone.
		manager.DoRelease(activity);
		assertNull(DkPlatform.settings);
	}
}
