package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.content.WinAdsSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class DevSdkAdapterTest extends ChannelTestBase {

	@Before
	public void setUp() {
		// Reset to empty as the logged-out state before each test.
		DevSdkAdapter.gameUserId = "";
		assertEquals(Integer.valueOf(0), init(28).code);
	}

	@Test
	public void loginGivesTheGameUserAndReportsIt() throws Exception {
		JSONObject reply = new JSONObject(signIn().text);
		assertEquals("10001", reply.getString("userId"));
		assertEquals("player", reply.getString("userName"));
		assertEquals("ddle", first("login").get("channel"));
	}

	@Test
	public void backingOutOfLoginTellsNothing() throws Exception {
		StandInAccount.set(null, null);
		Answer answer = login();
		// No answer is expected, so a fixed 100 ms pause replaces an await.
		Thread.sleep(100);
		assertNull(answer.code);
	}

	@Test
	public void reloginSignsInTheOtherAccount() throws Exception {
		assertEquals("20002", reloginAsOther());
	}

	@Test
	public void leavingThePayViewIsReportedUnfinished() {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals(first("order").get("order_id"), WinAdsSDK.getInstance().shownOrderId);
		// 600 hundredths reaches this pay view as the text "6".
		assertEquals("6", WinAdsSDK.getInstance().shownMoney);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
		assertNull(WinAdsSDK.getInstance().shownOrderId);
	}

	@Test
	public void roleDataUserCenterLogoutAndRelease() {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		assertTaskThreadsEnd(DdleExtendDataTask.class);
		DevSdkAdapter channel = new DevSdkAdapter();
		// A new adapter instance, so it is initialised again before its user center is shown.
		channel.init(activity, SdkTestSupport.initInfo(28), new Answer());
		Answer answer = new Answer();
		channel.showUserCenter(activity, answer);
		assertTrue(WinAdsSDK.getInstance().personalCenterShown);
		channel.logout(activity, answer);
		assertEquals("注销登陆", answer.text);
		// Release comes last, after logout has answered.
		manager.DoRelease(activity);
	}
}
