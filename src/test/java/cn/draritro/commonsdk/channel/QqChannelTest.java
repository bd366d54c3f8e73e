/*
 * Checks the QQ channel (id 20). Its app id is set in the manifest as "tencent1001", and init
 * hands Unipay "1001" as the offer id and binds it. Tests cover login by openid, where user name
 * and id are the same, a cancelled login answering 2, and relogin. Unpaid charges go to Unipay,
 * and paid charges send a "report" whose JSON body repeats the server order. Role data carries an
 * online time, and the float view binds and unbinds Unipay.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

/** QQ (id 20), as a QQ build's manifest gives it: the app id is the text "tencent" + id. */
public class QqChannelTest extends ChannelTestBase {

	@Before
	public void setUp() {
		// Set before init because init reads it; the "tencent" prefix is part of the stored text.
		SdkTestSupport.setMetaData("3KWAN_AppID", "tencent1001");
		assertEquals(Integer.valueOf(0), init(20).code);
	}

	@Test
	public void initSetsUpUnipayWithTheAppIdWithoutPrefix() {
		// Unipay receives the id with the "tencent" prefix removed: "tencent1001" becomes "1001".
		assertEquals("1001", UnipayPlugAPI.current.offerId);
		assertTrue(UnipayPlugAPI.current.bound);
	}

	@Test
	public void loginUsesTheOpenidAndReportsIt() throws Exception {
		JSONObject reply = new JSONObject(signIn().text);
		assertEquals("10001", reply.getString("userId"));
		// For QQ the user name is the same value as the openid, "10001".
		assertEquals("10001", reply.getString("userName"));
		assertEquals("qq", first("login").get("channel"));
	}

	@Test
	public void cancelledLoginIsStatusTwo() {
		StandInAccount.set(null, null);
		// A cancelled QQ login answers status 2, as Gionee's does.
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
		assertEquals("qq", first("order").get("channel"));
		// The save value is "60", which is 600 / 10, and the zone is "1".
		assertEquals("60", UnipayPlugAPI.current.saveValue);
		assertEquals("1", UnipayPlugAPI.current.zoneId);
		assertNotNull(UnipayPlugAPI.current.icon);
	}

	@Test
	public void paidChargeSendsThePayReport() throws Exception {
		signIn();
		StandInAccount.answerPaid(true);
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(0), answer.code);
		// The paid charge posts a report whose body is JSON. Its amount is 6 (600 / 100), while
		// the Unipay save value is 60.
		JSONObject report = new JSONObject(first("report").get("body"));
		assertEquals(first("order").get("order_id"), report.getString("order_id"));
		assertEquals(6, report.getInt("amount"));
		assertEquals("10001", report.getString("openid"));
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataReachesTheServerWithTheOnlineTime() {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		// The role record carries an online_time field beside the role name.
		assertNotNull(first("role").get("online_time"));
	}

	@Test
	public void floatViewBindsUnipayAndLogoutSignsOut() {
		// Hiding the float view unbinds Unipay and showing it binds Unipay again.
		manager.controlFlowView(activity, false);
		assertFalse(UnipayPlugAPI.current.bound);
		manager.controlFlowView(activity, true);
		assertTrue(UnipayPlugAPI.current.bound);
		Answer answer = new Answer();
		QqChannel channel = new QqChannel();
		// This separate QqChannel is initialised before logout so it has its own setup to sign out
		// of.
		channel.init(activity, SdkTestSupport.initInfo(20), new Answer());
		channel.logout(activity, answer);
		assertEquals("注销成功", answer.text);
	}

	@Test
	public void initTakesANumericAppIdAsItIs() {
		// When the app id is stored as the number 1001, init uses it as "1001" with nothing to
		// strip.
		SdkTestSupport.manifestMetaData().putInt("3KWAN_AppID", 1001);
		assertEquals(Integer.valueOf(0), init(20).code);
		assertEquals("1001", UnipayPlugAPI.current.offerId);
	}
}
