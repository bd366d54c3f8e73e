package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tmgame.TMGameSDK;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.PlatformServer;
import standin.StandInAccount;

public class TianWanSdkTest extends ChannelTestBase {
	/**
	 * The tests read the channel's effects from this object's shownPayment and exited fields, so
	 * they rely on defaultSDK returning the instance the channel drives.
	 */
	private final TMGameSDK sdk = TMGameSDK.defaultSDK();

	@Before
	public void setUp() {
		// Static state lives across tests, so a uid left from an earlier sign-in would let
		// chargeBeforeLoginIsRefused pass a charge.
		TianWanSdk.uid = null;
		sdk.shownPayment = null;
		assertEquals(Integer.valueOf(0), init(30).code);
	}

	@Test
	public void loginKeyIsVerifiedByTheServerAndReported() throws Exception {
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		// The verify record must carry the channel name and the cp and app ids the channel sends
		// for server-side checking.
		Map<String, String> verify = first("verify");
		assertEquals("tianwan", verify.get("channel"));
		assertEquals("501", verify.get("cp_id"));
		assertEquals("1001", verify.get("app_id"));
		assertEquals("tianwan", first("login").get("channel"));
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
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		// -2 is the code expected for a pay view closed without paying.
		assertEquals(Integer.valueOf(-2), answer.code);
		// The server's order id, not the game's, goes to the SDK as cpInfos; chargeInfo(600)
		// arrives as amount 6f.
		assertEquals(first("order").get("order_id"), sdk.shownPayment.cpInfos);
		assertEquals(6f, sdk.shownPayment.amount, 0);
		assertEquals("the fixed server id replaces the charge's", 1, sdk.shownPayment.serverId);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
		assertNull(sdk.shownPayment);
	}

	@Test
	public void roleDataAndRelease() {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		manager.DoRelease(activity);
		// Release must reach the SDK's exit.
		assertTrue(sdk.exited);
	}

	@Test
	public void aRefusedLoginKeyFailsTheLogin() {
		StandInAccount.refuseTokens(true);
		assertEquals(Integer.valueOf(-1), signIn().code);
	}

	@Test
	public void aChargeKeepsItsFractionOfAYuan() {
		signIn();
		Answer answer = charge(chargeInfo(650));
		await(answer::answered);
		// 650 becomes 6.5, not 6, so the conversion must not drop the fraction through integer
		// division.
		assertEquals(6.5f, sdk.shownPayment.amount, 0);
	}
}
