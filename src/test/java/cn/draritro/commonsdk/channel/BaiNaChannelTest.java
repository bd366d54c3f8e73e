/*
 * Runs the BaiNa channel, with init id 36, through CommonSdkManger against the test platform
 * server. BNSDK is a singleton, so setUp clears its recorded order before each test. The tests
 * cover login and its "login" report, a cancelled login answering -1, relogin, charge answers of
 * -2 when cancelled and 0 when paid, refusal before login, and role data that is dropped before
 * login.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baina.sdk.BNSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class BaiNaChannelTest extends ChannelTestBase {
	private final BNSDK sdk = BNSDK.getInstance();

	@Before
	public void setUp() {
		sdk.shownOrderId = null;
		assertEquals(Integer.valueOf(0), init(36).code);
	}

	@Test
	public void loginGivesTheUserAndReportsTheSession() throws Exception {
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		assertEquals("bn", first("login").get("channel"));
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
	public void cancelledOrderIsReportedUnfinished() {
		signIn();
		Answer answer = charge(chargeInfo(1000));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals(first("order").get("order_id"), sdk.shownOrderId);
		// chargeInfo(1000) is 1000 fen, so the pay view gets 10 yuan and, at rate 10, "100元宝".
		assertEquals("100元宝", sdk.shownCommodity);
		assertEquals(10, sdk.shownAmount);
	}

	@Test
	public void paidOrderIsReportedFinished() {
		signIn();
		StandInAccount.answerPaid(true);
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(0), answer.code);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
		assertNull(sdk.shownOrderId);
	}

	@Test
	public void roleDataReachesTheServerOnlyAfterLogin() throws Exception {
		manager.sendExtendData(activity, SdkTestSupport.extendData("before"));
		// Nothing should be sent, so there is nothing to await; the sleep gives a stray request
		// time to arrive before the check that no "role" record exists.
		Thread.sleep(200);
		assertTrue(records("role").isEmpty());
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		assertTrue(records("role").get(0).containsKey("online_time"));
		// Both worker tasks must return from run(): a thread still inside a task's looper keeps
		// that class on its stack, and the await times out.
		assertTaskThreadsEnd(BaiNaExtendTask.class);
		assertTaskThreadsEnd(BaiNaSessionTask.class);
	}
}
