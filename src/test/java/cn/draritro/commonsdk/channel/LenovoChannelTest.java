/*
 * Checks the Lenovo channel (id 15). Login is verified by the server and then reported. Charges
 * use lenovoCharge, whose numeric product id becomes the Lenovo wares id. Unpaid charges are
 * handed to LenovoGameApi, while a paid one answers 0. Unlike the base helper, the before-login
 * test here also checks that no payment is shown and no order is recorded.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lenovo.lsf.gamesdk.LenovoGameApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import standin.PlatformServer;
import standin.StandInAccount;

public class LenovoChannelTest extends ChannelTestBase {

	@Before
	public void setUp() {
		// The static uid and shownPayment are reset so one test's sign-in or payment cannot leak
		// into the next.
		LenovoChannel.uid = null;
		LenovoGameApi.shownPayment = null;
		assertEquals(Integer.valueOf(0), init(15).code);
	}

	/** Lenovo's wares ids are numbers. */
	private static CommonSdkChargeInfo lenovoCharge() {
		CommonSdkChargeInfo info = chargeInfo(600);
		// The text "3" reaches LenovoGameApi as the number 3 under "waresid".
		info.setProductId("3");
		return info;
	}

	@Test
	public void loginIsVerifiedByTheServerAndReported() throws Exception {
		// Init reads "lenovo-1001" as the Lenovo app id.
		assertEquals("lenovo-1001", LenovoGameApi.appId);
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		assertEquals("lenovo", first("verify").get("channel"));
		assertEquals("lenovo", first("login").get("channel"));
	}

	@Test
	public void loginTheServerCannotVerifyFails() {
		PlatformServer.stop();
		assertEquals(Integer.valueOf(-1), signIn().code);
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
		Answer answer = charge(lenovoCharge());
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		// The shown payment's exorderno is the order id recorded on the server.
		assertEquals(first("order").get("order_id"), LenovoGameApi.shownPayment.get("exorderno"));
		assertEquals(3, LenovoGameApi.shownPayment.get("waresid"));
	}

	@Test
	public void paidChargeIsVerifiedWithTheAppKey() {
		signIn();
		// With the account set to answer paid, the charge is verified and answers 0.
		StandInAccount.answerPaid(true);
		Answer answer = charge(lenovoCharge());
		await(answer::answered);
		assertEquals(Integer.valueOf(0), answer.code);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		Answer answer = charge(lenovoCharge());
		await(answer::answered);
		// Without a login the charge answers -2, no payment reaches LenovoGameApi and the server
		// gets no order.
		assertEquals(Integer.valueOf(-2), answer.code);
		assertNull(LenovoGameApi.shownPayment);
		assertTrue(records("order").isEmpty());
	}

	@Test
	public void roleDataReachesTheServer() {
		assertRoleDataReachesTheServer("lenovo");
		// The background extend-data task must also finish its threads after sending.
		assertTaskThreadsEnd(LenovoExtendDataTask.class);
	}
}
