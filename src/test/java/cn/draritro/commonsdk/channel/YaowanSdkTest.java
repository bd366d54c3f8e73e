package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.yw.platform.YWPlatform;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import cn.draritro.commonsdk.util.CodeDecoder;
import standin.StandInAccount;

/** Yaowan (id 29), as its build's manifest gives it: the app id as text, the app key as digits. */
public class YaowanSdkTest extends ChannelTestBase {
	/**
	 * The manifest holds the app key encoded; init passes it through CodeDecoder.
	 */
	private static final String ENCODED_KEY = "20140707";
	private final YWPlatform sdk = YWPlatform.getInstance();

	@Before
	public void setUp() {
		// uid and the shown order id are static and outlive each test.
		YaowanSdk.uid = null;
		sdk.shownOrderId = null;
		SdkTestSupport.setMetaData("3KWAN_AppID", "yaowan-1001");
		SdkTestSupport.setMetaData("3KWAN_Appkey", ENCODED_KEY);
		assertEquals(Integer.valueOf(0), init(29).code);
	}

	@Test
	public void initHandsThePlatformTheDecodedKey() {
		assertEquals("yaowan-1001", sdk.appInfo.appId);
		// Compared with CodeDecoder's own output, so the decoded key is never written into the
		// test.
		assertEquals(CodeDecoder.decode(ENCODED_KEY), sdk.appInfo.appKey);
	}

	@Test
	public void loginGivesTheUidAndReportsIt() throws Exception {
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		assertEquals("yaowan", first("login").get("channel"));
	}

	@Test
	public void cancelledLoginFails() {
		StandInAccount.set(null, null);
		assertEquals(Integer.valueOf(-1), signIn().code);
	}

	@Test
	public void reloginSwitchesAccountAndSaysSo() throws Exception {
		signIn();
		StandInAccount.set("20002", "other");
		Answer answer = relogin();
		// The relogin answers twice; only the second answer carries the switch message.
		await(() -> answer.count == 2);
		assertEquals("切换账号成功", answer.text);
		assertEquals("20002", YaowanSdk.uid);
	}

	@Test
	public void unpaidChargeIsReportedUnfinished() {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(answer::answered);
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals(first("order").get("order_id"), sdk.shownOrderId);
		// 600 fen goes to the platform as 6 whole yuan.
		assertEquals(6, sdk.shownAmount);
	}

	@Test
	public void chargeUnderOneYuanLetsThePlayerChooseTheAmount() {
		signIn();
		charge(chargeInfo(50));
		await(() -> sdk.shownOrderId != null);
		// 50 fen is under one yuan, so the amount is sent as 0, leaving the player to choose it.
		assertEquals(0, sdk.shownAmount);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataAndLogout() {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		assertTaskThreadsEnd(YaowanExtendDataTask.class);
		Answer answer = new Answer();
		new YaowanSdk().logout(activity, answer);
		assertEquals("注销成功", answer.text);
		// After logout the platform is signed out and charges are refused again.
		assertFalse(sdk.isLogined(activity));
		assertChargeRefused();
	}

	@Test
	public void aCancelledQuickRegistrationFails() {
		StandInAccount.set(null, null);
		Answer answer = new Answer();
		// Quick registration is its own entry point; a cancelled one answers -1.
		YaowanSdk.startQuickRegister(activity, answer);
		await(answer::answered);
		assertEquals(Integer.valueOf(-1), answer.code);
	}
}
