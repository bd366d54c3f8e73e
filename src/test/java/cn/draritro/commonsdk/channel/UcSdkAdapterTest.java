package cn.draritro.commonsdk.channel;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static cn.draritro.commonsdk.SdkTestSupport.chargeInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.commonsdk.SdkTestSupport.Answer;
import cn.uc.gamesdk.UCGameSDK;
import standin.PlatformServer;
import standin.StandInAccount;

public class UcSdkAdapterTest extends ChannelTestBase {
	private final UCGameSDK sdk = UCGameSDK.defaultSDK();

	@Before
	public void setUp() {
		UcSdkAdapter.uid = null;
		sdk.shownPayment = null;
		sdk.exitShown = false;
		init(13);
	}

	@Test
	public void initShowsTheFloatButton() {
		Answer answer = init(13);
		assertEquals(Integer.valueOf(0), answer.code);
		assertEquals(1001, sdk.gameParamInfo.gameId);
		assertEquals(501, sdk.gameParamInfo.cpId);
		assertTrue(sdk.floatButtonShown);
	}

	@Test
	public void loginIsVerifiedByTheServerAndReported() throws Exception {
		JSONObject reply = new JSONObject(signIn().text);
		assertEquals(0, reply.getInt("statusCode"));
		assertEquals("10001", reply.getString("userId"));
		assertEquals("player", reply.getString("userName"));
		assertEquals(sdk.getSid(), first("verify").get("sid"));
		assertEquals("uc", first("login").get("channel"));
	}

	@Test
	public void loginThatTheServerCannotVerifyFails() throws Exception {
		PlatformServer.stop();
		assertEquals(Integer.valueOf(-1), signIn().code);
		assertEquals("验证失败，请重新登陆", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backingOutOfLoginTellsNothing() throws Exception {
		StandInAccount.set(null, null);
		Answer answer = login();
		Thread.sleep(200);
		assertNull(answer.code);
		assertTrue(records("verify").isEmpty());
	}

	@Test
	public void reloginSignsInTheOtherAccount() throws Exception {
		assertEquals("20002", reloginAsOther());
	}

	@Test
	public void chargeMakesAnOrderAndOpensTheUnpaidPayView() {
		signIn();
		charge(chargeInfo(600));
		await(() -> sdk.shownPayment != null);
		assertEquals(first("order").get("order_id"), sdk.shownPayment.transactionNumCP);
		assertEquals(6f, sdk.shownPayment.amount, 0);
		assertEquals("r1", sdk.shownPayment.roleId);
		assertEquals("r1,hero,p1,1", sdk.shownPayment.customInfo);
	}

	@Test
	public void chargeBeforeLoginIsRefused() {
		assertChargeRefused();
	}

	@Test
	public void roleDataGoesToTheServerAndTheSdk() throws Exception {
		signIn();
		manager.sendExtendData(activity, SdkTestSupport.extendData("hero"));
		assertEquals("hero", first("role").get("role_name"));
		assertEquals("10001", first("role").get("uid"));
		assertEquals("hero", sdk.extendData.getString("roleName"));
		assertEquals("1", sdk.extendData.getString("zoneId"));
	}

	@Test
	public void exitDialogTellsTheGameToQuit() {
		Answer answer = new Answer();
		manager.ShowExitView(activity, answer);
		assertTrue(sdk.exitShown);
		assertEquals(Integer.valueOf(0), answer.code);
		assertEquals("游戏退出", answer.text);
	}

	@Test
	public void releaseAndFloatView() {
		manager.controlFlowView(activity, false);
		assertFalse(sdk.floatButtonShown);
		manager.controlFlowView(activity, true);
		assertTrue(sdk.floatButtonShown);
		manager.DoRelease(activity);
		assertTrue(sdk.exitShown);
		assertFalse(sdk.floatButtonCreated);
	}

	@Test
	public void accountSwitchListenerHearsThePlayerLogOut() {
		Answer answer = new Answer();
		manager.setCommonReloginLisentener(answer);
		sdk.playerLogsOut();
		assertEquals(Integer.valueOf(0), answer.code);
		assertEquals("用户切换账号", answer.text);
	}

	@Test
	public void logoutAndUserCenterGoToTheSdk() {
		UcSdkAdapter channel = new UcSdkAdapter();
		Answer answer = new Answer();
		channel.logout(activity, answer);
		assertEquals("注销成功", answer.text);
		channel.showUserCenter(activity, answer);
		assertTrue(sdk.userCenterShown);
	}
}
