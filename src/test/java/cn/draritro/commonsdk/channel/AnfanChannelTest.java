/*
 * Runs AnfanChannel, with init id 5, through CommonSdkManger against the platform server that
 * ChannelTestBase starts for each test. setUp clears the static AnfanChannel.userId and the
 * recorded pay-view order, so no test sees a login or order left by an earlier one, and then
 * requires init to answer 0. The tests cover login and its "login" report, a backed-out login,
 * relogin, an unpaid charge that opens the pay view, refusal before login, role data, and the
 * float window and logout.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.anfeng.pay.AnFanPayMainFx;
import com.anfeng.pay.AnFanUserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class AnfanChannelTest extends ChannelTestBase {

	@Before
	public void setUp() {
		AnfanChannel.userId = null;
		AnFanPayMainFx.shownOrderId = null;
		assertEquals(Integer.valueOf(0), init(5).code);
	}

	@Test
	public void loginGivesTheUserAndReportsIt() throws Exception {
		assertEquals("appkey-1001", AnFanUserInfo.getInstance().privateKey);
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		assertEquals("anfan", first("login").get("channel"));
	}

	@Test
	public void backingOutOfLoginTellsNothing() throws Exception {
		StandInAccount.set(null, null);
		Answer answer = login();
		// There is no answer to await when none is expected, so the fixed sleep gives a late
		// answer time to arrive before asserting that none did.
		Thread.sleep(100);
		assertNull(answer.code);
	}

	@Test
	public void reloginQuitsAndSignsInTheOtherAccount() throws Exception {
		assertEquals("20002", reloginAsOther());
	}

	@Test
	public void unpaidChargeOpensThePayViewAndTellsNothing() throws Exception {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(() -> AnFanPayMainFx.shownOrderId != null);
		assertEquals(first("order").get("order_id"), AnFanPayMainFx.shownOrderId);
		// 600 fen reaches the pay view as "6.00" yuan, with two decimals.
		assertEquals("6.00", AnFanPayMainFx.shownMoney);
		assertNull(answer.code);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
		assertNull(AnFanPayMainFx.shownOrderId);
	}

	@Test
	public void roleDataReachesTheServer() {
		assertRoleDataReachesTheServer("anfan");
	}

	@Test
	public void floatWindowAndLogout() {
		manager.controlFlowView(activity, true);
		assertTrue(AnFanPayMainFx.windowShown);
		manager.controlFlowView(activity, false);
		assertFalse(AnFanPayMainFx.windowShown);
		Answer answer = new Answer();
		new AnfanChannel().logout(activity, answer);
		assertEquals("注销成功", answer.text);
		assertTrue(AnFanPayMainFx.quit);
	}
}
