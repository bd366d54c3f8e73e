package com.game.sanguojindutiao.platform.kkkwan;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nuclear.gjwow.GameActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.draritro.sdk.SdkCenterManger;
import standin.PlatformServer;
import standin.StandInAccount;

/** The game's jobs through Platform, as kkkwanActivity (platform 1, the 3k channel) joins it. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
	private ActivityController<kkkwanActivity> controller;
	private kkkwanActivity game;
	/**
	 * Size of GameActivity.seen() before this test, because that log is shared by every test in
	 * the run.
	 */
	private int seenBefore;

	@Before
	public void setUp() throws Exception {
		SdkTestSupport.startServer();
		// SdkCenterManger is a process-wide singleton, so a charge left by an earlier test would
		// satisfy the pay test's wait at once.
		SdkCenterManger.getInstance().shownCharge = null;
		seenBefore = GameActivity.seen().size();
		controller = Robolectric.buildActivity(kkkwanActivity.class).setup();
		game = controller.get();
	}

	@After
	public void tearDown() {
		controller.pause().stop().destroy();
		PlatformServer.stop();
	}

	private List<String> seen() {
		List<String> all = GameActivity.seen();
		return all.subList(seenBefore, all.size());
	}

	private void login() {
		game.play("login");
		await(() -> Platform.getInstance().isLogined);
	}

	@Test
	public void startReachesInitComplete() {
		// Setup alone must make init complete the first line this test sees.
		assertEquals("init complete", seen().get(0));
	}

	@Test
	public void loginGivesTheUidWithThePlatformPrefix() {
		login();
		assertTrue(seen().contains("waiting view shown: 正在登录"));
		// The game sees the uid with the kkk_ prefix and an empty name, while getLoginInfo keeps
		// the bare account uid 10001.
		assertEquals("login result 0: uid kkk_10001, name ", seen().get(seen().size() - 1));
		assertEquals("10001", Platform.getInstance().getLoginInfo().account_uid);
	}

	@Test
	public void cancelledLoginHidesTheWaitingViewAndAsksAgain() {
		StandInAccount.set(null, null);
		game.play("login");
		assertEquals("waiting view hidden", seen().get(seen().size() - 1));
		assertEquals("登陆失败，请点击开始游戏重新登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void roleDataReachesTheServer() {
		login();
		// Role id r9, name hero and level 12; the server id 1 and name server1 in the record come
		// from the game, not from this action.
		game.play("role r9 hero 12");
		await(() -> PlatformServer.records("role").size() > 0);
		Map<String, String> role = PlatformServer.records("role").get(0);
		assertEquals("hero", role.get("role_name"));
		assertEquals("12", role.get("role_level"));
		assertEquals("1", role.get("server_id"));
		assertEquals("server1", role.get("server_name"));
	}

	@Test
	public void payWithARoleCreatesAnOrderAndOpensTheUnpaidChargeView() {
		login();
		game.play("role r9 hero 12");
		game.play("pay 6 gold");
		await(() -> SdkCenterManger.getInstance().shownCharge != null);
		Map<String, String> order = PlatformServer.records("order").get(0);
		// "pay 6 gold" is sent as 600, the price times 100, with callback_info joining role id,
		// role name, item and server id by commas.
		assertEquals("600", order.get("amount"));
		assertEquals("r9,hero,gold,1", order.get("callback_info"));
		// The server's order id is what the charge view receives as callbackInfo.
		assertEquals(order.get("order_id"), SdkCenterManger.getInstance().shownCharge.callbackInfo);
	}

	@Test
	public void payWithoutPriceOrRoleToastsAndMakesNoOrder() throws Exception {
		login();
		game.play("pay 6 gold");
		// Paying before any role is reported fails with a player-info toast; after a role, a price
		// of 0 fails with the price toast.
		assertEquals("获取玩家信息失败，请重新登录游戏", ShadowToast.getTextOfLatestToast());
		game.play("role r9 hero 12");
		game.play("pay 0 gold");
		assertEquals("获取商品价格失败，请与GM联系", ShadowToast.getTextOfLatestToast());
		// Any order would be made asynchronously, so the test waits briefly before checking that
		// none reached the server.
		Thread.sleep(200);
		assertTrue(PlatformServer.records("order").isEmpty());
	}

	@Test
	public void logoutThenLoginSignsInAgain() {
		login();
		game.play("logout");
		StandInAccount.set("20002", "other");
		login();
		assertEquals("login result 0: uid kkk_20002, name ", seen().get(seen().size() - 1));
	}

	@Test
	public void exitDestroysTheGameOnPlatformOne() {
		// No login is needed: on platform 1, exit alone must log destroy last and finish the
		// activity.
		game.play("exit");
		assertEquals("destroy", seen().get(seen().size() - 1));
		assertTrue(game.isFinishing());
	}
}
