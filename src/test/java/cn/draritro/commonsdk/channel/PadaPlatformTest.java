/*
 * Checks the Pada channel (id 42). Login is checked on the server with an "auth_code" record that
 * carries the SDK's login role token, and only then is it reported. It fails with -1 when the
 * server is stopped or no account exists. Unpaid charges hand PadaSDKManager an order whose value
 * and item count are both a tenth of the charge amount.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;

import com.pada.gamesdk.PadaSDKManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.PlatformServer;
import standin.StandInAccount;

public class PadaPlatformTest extends ChannelTestBase {

	@Before
	public void setUp() {
		assertEquals(Integer.valueOf(0), init(42).code);
	}

	@Test
	public void loginIsCheckedByTheServerAndReported() throws Exception {
		// Pada gets its app id as the number 1001, not as text.
		assertEquals(1001, PadaSDKManager.getInstance().appId);
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		assertEquals("pada", first("auth_code").get("channel"));
		// The role token the SDK hands out at login is what the server is asked to check.
		assertEquals(PadaSDKManager.getInstance().getLoginRoleToken(), first("auth_code").get("roleToken"));
		assertEquals("pada", first("login").get("channel"));
	}

	@Test
	public void loginTheServerCannotCheckFails() {
		PlatformServer.stop();
		// With the server stopped, the auth check fails and login answers -1.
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
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals(first("order").get("order_id"), PadaSDKManager.getInstance().shownOrder.cpOrderId);
		// From chargeInfo(600) both value and itemCount become 60, which is 600 / 10, unlike the
		// 600 / 100 used by most channels here.
		assertEquals(60, PadaSDKManager.getInstance().shownOrder.value);
		assertEquals(60, PadaSDKManager.getInstance().shownOrder.itemCount);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataReachesTheServer() {
		assertRoleDataReachesTheServer("pada");
	}
}
