package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.downjoy.Downjoy;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import cn.draritro.commonsdk.SdkTestSupport.Answer;
import standin.StandInAccount;

public class DownjoySdkTest extends ChannelTestBase {

	@Before
	public void setUp() {
		DownjoySdk.userId = null;
		assertEquals(Integer.valueOf(0), init(6).code);
	}

	private static Downjoy sdk() {
		return Downjoy.getInstance();
	}

	@Test
	public void initPassesTheConfigInItsOrder() {
		assertEquals("301", sdk().merchantId);
		assertEquals("1001", sdk().appId);
		assertEquals("1", sdk().serverSeqNum);
		assertEquals("appkey-1001", sdk().appKey);
		assertTrue(sdk().restartOnSwitchAccount);
	}

	@Test
	public void loginGivesTheUserAndReportsIt() throws Exception {
		JSONObject reply = new JSONObject(signIn().text);
		assertEquals("10001", reply.getString("userId"));
		assertEquals("dangle", first("login").get("channel"));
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
		assertEquals(Integer.valueOf(-2), answer.code);
		assertEquals("dangle", first("order").get("channel"));
		// 600 hundredths reaches the Downjoy pay view as 6.
		assertEquals(6, sdk().shownMoney);
		// The ext info is chargeInfo's callback info, unchanged.
		assertEquals("r1,hero,p1,1", sdk().shownExtInfo);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataReachesTheServer() {
		assertRoleDataReachesTheServer("dangle");
	}

	@Test
	public void memberCenterGoesBackToTheGameOrSwitchesAccount() throws Exception {
		DownjoySdk channel = new DownjoySdk();
		Answer answer = new Answer();
		channel.showUserCenter(activity, answer);
		assertTrue(sdk().memberCenterShown);
		// One callback gets both answers: -1 with one label when going back to the game, then 0
		// with another when switching account. So code and text are checked after each.
		assertEquals(Integer.valueOf(-1), answer.code);
		assertEquals("回到游戏", new JSONObject(answer.text).getString("label"));
		sdk().playerSwitchesAccount();
		assertEquals(Integer.valueOf(0), answer.code);
		assertEquals("切换账号", new JSONObject(answer.text).getString("label"));
	}

	@Test
	public void logoutUserInfoFloatIconAndRelease() {
		signIn();
		DownjoySdk channel = new DownjoySdk();
		Answer answer = new Answer();
		channel.logout(activity, answer);
		assertEquals("注销成功", answer.text);
		manager.controlFlowView(activity, true);
		assertTrue(sdk().floatIconShown);
		manager.controlFlowView(activity, false);
		assertFalse(sdk().floatIconShown);
		manager.DoRelease(activity);
		// Release clears the singleton, so sdk() returns null from here on.
		assertNull(Downjoy.getInstance());
	}
}
