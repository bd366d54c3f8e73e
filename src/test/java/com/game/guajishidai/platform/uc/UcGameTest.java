package com.game.guajishidai.platform.uc;

import static cn.draritro.commonsdk.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.game.sanguojindutiao.platform.kkkwan.Platform;
import com.nuclear.gjwow.GameActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.draritro.commonsdk.SdkTestSupport;
import cn.uc.gamesdk.UCGameSDK;
import standin.PlatformServer;

/** The game's jobs that need a channel with an account-switch listener and exit dialog: UC. */
@RunWith(RobolectricTestRunner.class)
public class UcGameTest {
	private ActivityController<ucActivity> controller;
	/**
	 * GameActivity.seen() keeps growing across tests, so this offset lets seen() return only the
	 * lines logged since setUp.
	 */
	private int seenBefore;

	@Before
	public void setUp() throws Exception {
		SdkTestSupport.startServer();
		seenBefore = GameActivity.seen().size();
		controller = Robolectric.buildActivity(ucActivity.class).setup();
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
		controller.get().play("login");
		// Sign-in completes asynchronously, so this waits until Platform reports a login.
		await(() -> Platform.getInstance().isLogined);
	}

	@Test
	public void accountSwitchRestartsTheGame() {
		login();
		ucActivity before = controller.get();
		// Stands for the player logging out from UC's screens, which calls the logout listener the
		// game registered.
		UCGameSDK.defaultSDK().playerLogsOut();
		// The restart is asynchronous, so this waits until the newest log line is init complete
		// again.
		await(() -> seen().get(seen().size() - 1).equals("init complete"));
		assertTrue(seen().contains("restart"));
		// controller.get() now yields a different activity, which proves the game was recreated
		// rather than reused.
		assertNotSame(before, controller.get());
		assertEquals("init complete", seen().get(seen().size() - 1));
		assertTrue("the restarted game logs in afresh", !Platform.getInstance().isLogined);
	}

	@Test
	public void exitThroughTheUcDialogDestroysTheGame() {
		login();
		controller.get().play("exit");
		assertTrue(UCGameSDK.defaultSDK().exitShown);
		assertEquals("destroy", seen().get(seen().size() - 1));
		assertTrue(controller.get().isFinishing());
	}
}
