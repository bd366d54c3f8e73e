package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jolo.sdk.JoloSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

/** Jolo (HTC, id 17), as its build's manifest gives it: the app id as text, the app key an RSA private key. */
public class JoloChannelTest extends ChannelTestBase {

	@Before
	public void setUp() throws Exception {
		JoloSDK.shownOrder = null;
		SdkTestSupport.setMetaData("3KWAN_AppID", "jolo-1001");
		// The app key must be an RSA private key. The manifest's RSA test key is reused so the
		// order signature can be checked.
		SdkTestSupport.setMetaData("3KWAN_Appkey", SdkTestSupport.metaData("HUAWEI_RSA_PRIVATE"));
		assertEquals(Integer.valueOf(0), init(17).code);
	}

	@Test
	public void loginGivesTheJoloUser() throws Exception {
		assertEquals("jolo-1001", JoloSDK.gameCode);
		JSONObject reply = new JSONObject(signIn().text);
		assertEquals("10001", reply.getString("userId"));
		assertEquals("player", reply.getString("userName"));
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
	public void unpaidChargeSendsTheSignedOrderJsonAndIsReportedUnfinished() throws Exception {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		JSONObject order = new JSONObject(JoloSDK.shownOrder);
		assertEquals(first("order").get("order_id"), order.getString("game_order_id"));
		// This channel gets the amount unscaled, "600", where most others divide by 100.
		assertEquals("600", order.getString("amount"));
		assertEquals("10001", order.getString("user_code"));
		assertEquals("60元宝", order.getString("product_name"));
		// The signature covers the whole order JSON text exactly as it was shown.
		SdkTestSupport.assertSignedBy(SdkTestSupport.metaData("3KWAN_Appkey"), JoloSDK.shownOrder, JoloSDK.shownSign);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
		// A refused charge must never reach the pay view.
		assertNull(JoloSDK.shownOrder);
	}

	@Test
	public void roleDataAndRelease() {
		assertRoleDataReachesTheServer("jolo");
		manager.DoRelease(activity);
		assertTrue(JoloSDK.released);
	}

	@Test
	public void aChargeWhoseUserIsLoggedOffBeforeThePayViewIsReportedUnfinished() throws Exception {
		signIn();
		Answer answer = charge(chargeInfo(600));
		// Waits up to 500 × 10 ms = 5 s for the server order. This way the user is logged off
		// after the order exists but before the pay view opens.
		for (int i = 0; i < 500 && records("order").isEmpty(); i++) {
			Thread.sleep(10);
		}
		// With the account cleared, relogin leaves no user. The pending charge still answers -2
		// and no order is shown.
		StandInAccount.set(null, null);
		relogin();
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertNull(JoloSDK.shownOrder);
	}
}
