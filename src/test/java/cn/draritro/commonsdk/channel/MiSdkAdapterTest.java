package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class MiSdkAdapterTest extends ChannelTestBase {
	/**
	 * The platform is one shared instance, so only its last purchase is reset per test.
	 */
	private final MiCommplatform sdk = MiCommplatform.getInstance();

	@Before
	public void setUp() {
		MiSdkAdapter.currentAccount = null;
		sdk.shownPurchase = null;
		assertEquals(Integer.valueOf(0), init(11).code);
	}

	@Test
	public void loginGivesTheAccountAndReportsIt() throws Exception {
		// Init must set a vertical screen orientation.
		assertEquals(ScreenOrientation.vertical, MiCommplatform.appInfo.orientation);
		JSONObject reply = new JSONObject(signIn().text);
		assertEquals("10001", reply.getString("userId"));
		assertEquals("player", reply.getString("userName"));
		assertEquals("mi", first("login").get("channel"));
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
		Answer answer = charge(chargeInfo(650));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals(first("order").get("order_id"), sdk.shownPurchase.cpOrderId);
		// 650 becomes 6 mi coins. The 50 below 100 is dropped.
		assertEquals(6, sdk.shownPurchase.miBi);
		// The purchase extras carry the role name from the charge info.
		assertEquals("hero", sdk.shownExtras.getString("roleName"));
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataReachesTheServer() {
		assertRoleDataReachesTheServer("mi");
	}

	@Test
	public void exitLogsOutThroughTheLoginListener() {
		signIn();
		Answer answer = new Answer();
		// The exit view logs the user out through the login listener, which answers -1.
		manager.ShowExitView(activity, answer);
		await(answer::answered);
		assertEquals(Integer.valueOf(-1), answer.code);
	}

	@Test
	public void logoutAndUserCenter() {
		MiSdkAdapter channel = new MiSdkAdapter();
		Answer answer = new Answer();
		channel.logout(activity, answer);
		assertEquals("注销成功", answer.text);
		channel.showUserCenter(activity, answer);
		// The user center is opened by starting an activity with this action. The Robolectric
		// shadow records it.
		assertEquals("com.xiaomi.sdk.window.SHOW_ACTIVITY", shadowOf(activity).getNextStartedActivity().getAction());
	}
}
