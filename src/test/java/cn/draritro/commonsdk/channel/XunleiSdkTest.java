package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xunlei.niux.mobilegame.sdk.platform.NiuxMobileGame;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class XunleiSdkTest extends ChannelTestBase {
	private final NiuxMobileGame sdk = NiuxMobileGame.getInstance();

	@Before
	public void setUp() {
		// userId and the shown charge info are static and outlive each test.
		XunleiSdk.userId = null;
		sdk.shownInfo = null;
		assertEquals(Integer.valueOf(0), init(23).code);
	}

	@Test
	public void loginGivesTheUserAndReportsItUnderChannelZero() throws Exception {
		assertEquals("Security", sdk.gameName);
		assertEquals("10001", new JSONObject(signIn().text).getString("userId"));
		// Login is reported under channel "0", while orders carry "xunlei".
		assertEquals("0", first("login").get("channel"));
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
	public void chargeOpensTheChargeCentreForTheServerOrder() {
		signIn();
		Answer answer = charge(chargeInfo(600));
		await(() -> sdk.shownInfo != null);
		assertEquals("xunlei", first("order").get("channel"));
		// 600 fen shows as 6 whole yuan.
		assertEquals(6, sdk.shownAmount);
		// The charge info is one comma-joined text of role and product fields.
		assertEquals("r1,hero,p1,1", sdk.shownInfo);
		// The charge centre gives no answer back to the game.
		assertNull(answer.code);
	}

	@Test
	public void chargeUnderOneYuanOnlyToasts() throws Exception {
		signIn();
		// 99 fen is 0 whole yuan, so only a toast appears and no charge centre opens.
		charge(chargeInfo(99));
		await(() -> "金额不能为0".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(sdk.shownInfo);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataFloatViewAndLogout() {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		// Role data is sent on its own thread, which must have ended.
		assertTaskThreadsEnd(XunleiExtendTask.class);
		manager.controlFlowView(activity, true);
		assertTrue(sdk.floatViewShown);
		manager.controlFlowView(activity, false);
		assertFalse(sdk.floatViewShown);
		Answer answer = new Answer();
		new XunleiSdk().logout(activity, answer);
		assertEquals("注销成功", answer.text);
	}
}
