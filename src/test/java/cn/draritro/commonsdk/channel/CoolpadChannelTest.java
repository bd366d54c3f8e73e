/*
 * Drives CoolpadChannel, with init id 38, through CommonSdkManger against the test platform
 * server, clearing the static CoolpadChannel.userId first. Login goes through the server's
 * "user_info" operation, and a refused token (StandInAccount.refuseTokens) fails the login with -1
 * just as a cancel does. Charges go to SDKApi, and the recorded order must carry the server's
 * order id, the app id "charge-3001" and the user id in loginfo.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.iapppay.mpay.ifmgr.SDKApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class CoolpadChannelTest extends ChannelTestBase {

	@Before
	public void setUp() {
		CoolpadChannel.userId = null;
		assertEquals(Integer.valueOf(0), init(38).code);
	}

	@Test
	public void loginExchangesTheAuthCodeForTheOpenid() throws Exception {
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		assertEquals("coolpad", first("user_info").get("channel"));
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
	public void cancelledPaymentReachesTheGameThroughTheJoinedMethods() throws Exception {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		// A cancelled payment both shows this toast and answers the game with -2.
		assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
		assertEquals(first("order").get("order_id"), SDKApi.shownOrder.getString("exorderno"));
		assertEquals("charge-3001", SDKApi.shownOrder.getString("appid"));
		assertTrue(SDKApi.shownOrder.getString("loginfo").contains("10001"));
	}

	@Test
	public void paidChargeIsVerifiedWithTheChargeKey() {
		signIn();
		StandInAccount.answerPaid(true);
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(0), answer.code);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataReachesTheServer() {
		assertRoleDataReachesTheServer("coolpad");
		// CoolpadExtendDataTask must finish its run(); a worker left in Looper.loop() keeps the
		// class on its stack until the await fails.
		assertTaskThreadsEnd(CoolpadExtendDataTask.class);
	}

	@Test
	public void aRefusedAuthCodeFailsTheLogin() {
		StandInAccount.refuseTokens(true);
		assertEquals(Integer.valueOf(-1), signIn().code);
	}
}
