/*
 * Checks the Jodo channel (id 41). Jodo login is confirmed by a "verify" call to the platform
 * server, which carries the channel "jodo" and the app id "jodo-game-1001". If that server is
 * stopped, or no account is available, login answers -1. Unpaid charges hand JodoPlaySDKManager a
 * payment built from the server order.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;

import com.jodo.paysdk.JodoPlaySDKManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.PlatformServer;
import standin.StandInAccount;

public class JodoAdapterTest extends ChannelTestBase {

	@Before
	public void setUp() {
		// shownPayment is static, so it is cleared before each test.
		JodoPlaySDKManager.shownPayment = null;
		assertEquals(Integer.valueOf(0), init(41).code);
	}

	@Test
	public void loginIsCheckedByTheServer() throws Exception {
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		assertEquals("jodo", first("verify").get("channel"));
		assertEquals("jodo-game-1001", first("verify").get("app_id"));
	}

	@Test
	public void loginTheServerCannotCheckFails() {
		// With the server stopped, the verify call cannot succeed, so the login fails with -1
		// instead of returning a user.
		PlatformServer.stop();
		assertEquals(Integer.valueOf(-1), signIn().code);
	}

	@Test
	public void cancelledLoginFails() {
		StandInAccount.set(null, null);
		assertEquals(Integer.valueOf(-1), signIn().code);
	}

	@Test
	public void reloginChangesAccount() throws Exception {
		assertEquals("20002", reloginAsOther());
	}

	@Test
	public void unpaidChargeIsReportedUnfinished() {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals(first("order").get("order_id"), JodoPlaySDKManager.shownPayment.cporderid);
		// The price is 6, which is 600 / 100.
		assertEquals(6, JodoPlaySDKManager.shownPayment.price);
		// The role level is 10 and ext carries the app id; both come from the charge and init
		// data.
		assertEquals(10, JodoPlaySDKManager.shownPayment.rolelevel);
		assertEquals("jodo-game-1001", JodoPlaySDKManager.shownPayment.ext);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataGoesToTheServerAndTheSdk() {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		// The role is loaded into the Jodo SDK asynchronously, so the test waits for loadedRole.
		await(() -> "hero".equals(JodoPlaySDKManager.loadedRole));
	}
}
