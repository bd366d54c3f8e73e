/*
 * Checks the Meizu channel (id 32), whose server records carry the channel "mz". The login session
 * is verified by the server with the user's uid. Login fails with -1 when the server is stopped,
 * the session is refused or no account exists. Unpaid charges hand MzGameCenterPlatform an order,
 * and paid ones answer 0. Logout clears the signed-in user, so a charge afterwards is refused. The
 * last test checks AppDeviceInfo.getAppId with manifest meta data that has no "3KWAN_AppID" or
 * "3KWAN_Appkey".
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.meizu.gamecenter.sdk.MzGameCenterPlatform;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import cn.draritro.commonsdk.util.AppDeviceInfo;
import standin.PlatformServer;
import standin.StandInAccount;

public class MeizuChannelTest extends ChannelTestBase {

	@Before
	public void setUp() {
		// The static uid and shownOrder are reset before each test.
		MeizuChannel.uid = null;
		MzGameCenterPlatform.shownOrder = null;
		assertEquals(Integer.valueOf(0), init(32).code);
	}

	@Test
	public void loginSessionIsVerifiedByTheServerAndReported() throws Exception {
		// Init gives MzGameCenterPlatform the manifest app id "1001".
		assertEquals("1001", MzGameCenterPlatform.appId);
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		Map<String, String> verify = first("verify");
		assertEquals("mz", verify.get("channel"));
		// The verify record carries the uid of the account being signed in, here "10001".
		assertEquals("10001", verify.get("uid"));
		assertEquals("mz", first("login").get("channel"));
	}

	@Test
	public void aServerThatDoesNotAnswerFailsTheLogin() {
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
		// 650 is used so the amount's rounding shows. The pay view gets "6", because the part
		// below 100 is dropped: 650 / 100 = 6.
		Answer answer = charge(chargeInfo(650));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals("mz", first("order").get("channel"));
		assertEquals(first("order").get("order_id"), MzGameCenterPlatform.shownOrder.getOrderId());
		assertEquals("6", MzGameCenterPlatform.shownOrder.orderAmount);
		assertEquals("10001", MzGameCenterPlatform.shownOrder.userUid);
	}

	@Test
	public void paidChargeIsReportedFinished() {
		signIn();
		StandInAccount.answerPaid(true);
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(0), answer.code);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
		assertNull(MzGameCenterPlatform.shownOrder);
	}

	@Test
	public void roleDataAndLogout() {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		// The verify task must also have finished its threads once login is done.
		assertTaskThreadsEnd(MeizuVerifyTask.class);
		Answer answer = new Answer();
		// A new MeizuChannel is enough to log out, because the channel's uid is static. The charge
		// afterwards is therefore refused with -2.
		new MeizuChannel().logout(activity, answer);
		assertEquals("注销成功", answer.text);
		Answer refused = charge(chargeInfo(600));
		await(refused::answered);
		assertEquals(Integer.valueOf(-2), refused.code);
	}

	@Test
	public void aRefusedSessionFailsTheLogin() {
		// When the account refuses the session token, the server check fails and login answers -1.
		StandInAccount.refuseTokens(true);
		assertEquals(Integer.valueOf(-1), signIn().code);
	}

	@Test
	public void aNumericFallbackIdWithoutAnAppKeyGivesNoAppId() {
		// The meta data has no AppID or Appkey and only a numeric "lenovo.open.appid" of 7, so
		// getAppId answers null instead of taking 7.
		Bundle metaData = SdkTestSupport.manifestMetaData();
		metaData.remove("3KWAN_AppID");
		metaData.remove("3KWAN_Appkey");
		metaData.putInt("lenovo.open.appid", 7);
		assertNull(AppDeviceInfo.getAppId(activity));
	}
}
