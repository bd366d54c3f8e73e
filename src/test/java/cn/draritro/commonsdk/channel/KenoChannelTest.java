package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bykernel.sdk.KenoSDKAPI;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class KenoChannelTest extends ChannelTestBase {
	/**
	 * The SDK is one shared default instance, so its state carries across tests.
	 */
	private final KenoSDKAPI sdk = KenoSDKAPI.DefaultSDK();

	@Before
	public void setUp() {
		// Logging the shared SDK out clears a user left by an earlier test. The result is ignored.
		sdk.loginout(new Answerless());
		sdk.shownPayment = null;
		assertEquals(Integer.valueOf(0), init(10).code);
	}

	/**
	 * A listener that ignores every callback, for calls whose result does not matter here.
	 */
	private static class Answerless implements com.bykernel.sdk.KNCallbackListener {
		@Override
		public void callback(int code, String msg) {
		}
	}

	@Test
	public void loginGivesTheUserAndReportsIt() throws Exception {
		assertEquals("1001", sdk.appId);
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		assertEquals("keno", first("login").get("channel"));
	}

	@Test
	public void cancelledLoginOnlyToasts() throws Exception {
		StandInAccount.set(null, null);
		Answer answer = login();
		// A cancelled login only shows a toast. The answer code stays null.
		assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
		assertNull(answer.code);
	}

	@Test
	public void reloginLogsOutAndSignsInTheOtherAccount() throws Exception {
		assertEquals("20002", reloginAsOther());
	}

	@Test
	public void unpaidChargeIsReportedUnfinished() {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals("10001", first("order").get("uid"));
		// 600 is shown as amount "6", divided by 100.
		assertEquals("6", sdk.shownPayment.amount);
		// The merchant description joins four values with commas.
		assertEquals("r1,hero,p1,1", sdk.shownPayment.merchantDesc);
	}

	@Test
	public void roleDataReachesTheServer() {
		assertRoleDataReachesTheServer("keno");
	}

	@Test
	public void logoutSignsOut() {
		signIn();
		Answer answer = new Answer();
		new KenoChannel().logout(activity, answer);
		assertEquals("注销成功", answer.text);
		assertNull(sdk.getUserId());
	}
}
