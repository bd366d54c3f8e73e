/*
 * Checks the GS channel (id 27). Its app id is set as the text "gs-1001" in the manifest meta data
 * before each init. Beyond login, relogin and charging, it covers user info, which answers -1
 * until someone has signed in. It also covers a separate GsChannel that logs out and afterwards
 * answers -1 for user info.
 */
package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;

import com.guangsu.platform.GSPlatform;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

/** GS (id 27), as its build's manifest gives it: the app id as text. */
public class GsChannelTest extends ChannelTestBase {
	/**
	 * The recorded shownOrder is read from this GSPlatform instance.
	 */
	private final GSPlatform sdk = GSPlatform.getInstance();

	@Before
	public void setUp() {
		sdk.shownOrder = null;
		// The meta data must be in place before init, because init reads the app id from it;
		// GSPlatform.appInfo then holds the same text.
		SdkTestSupport.setMetaData("3KWAN_AppID", "gs-1001");
		assertEquals(Integer.valueOf(0), init(27).code);
	}

	@Test
	public void loginGivesTheUserAndReportsIt() throws Exception {
		assertEquals("gs-1001", GSPlatform.appInfo.appId);
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		assertEquals("gs", first("login").get("channel"));
	}

	@Test
	public void cancelledLoginFails() {
		StandInAccount.set(null, null);
		// A cancelled GS login answers -1.
		assertEquals(Integer.valueOf(-1), signIn().code);
	}

	@Test
	public void reloginLogsOutAndSignsInTheOther() throws Exception {
		assertEquals("20002", reloginAsOther());
	}

	@Test
	public void unpaidOrderIsReportedUnfinished() {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals(first("order").get("order_id"), sdk.shownOrder.getOrderNo());
		// The amount reaches GS as the text "6", which is 600 / 100.
		assertEquals("6", sdk.shownOrder.getMoney());
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void userInfoAnswersTheUserOnlyAfterLogin() throws Exception {
		Answer before = new Answer();
		manager.getAdultInfo(activity, before);
		// Before any login the user-info request answers -1.
		assertEquals(Integer.valueOf(-1), before.code);
		signIn();
		Answer after = new Answer();
		manager.getAdultInfo(activity, after);
		assertEquals("player", new JSONObject(after.text).getString("userName"));
	}

	@Test
	public void roleDataAndLogout() {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		// A fresh GsChannel is signed in and then logged out on its own. After that, its
		// getUserInfo answers -1 again.
		GsChannel channel = new GsChannel();
		Answer signedIn = new Answer();
		channel.login(activity, null, signedIn);
		await(signedIn::answered);
		channel.logout(activity, new Answer());
		Answer after = new Answer();
		channel.getUserInfo(activity, after);
		assertEquals(Integer.valueOf(-1), after.code);
	}
}
