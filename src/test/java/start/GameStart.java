package start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.game.guajishidai.platform.uc.ucActivity;
import com.game.sanguojindutiao.platform.kkkwan.kkkwanActivity;
import com.nuclear.gjwow.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.draritro.commonsdk.SdkTestSupport;
import standin.PlatformServer;

/**
 * The game's start: launches kkkwanActivity (-Dgame=kkkwan) or ucActivity (-Dgame=uc) with the
 * platform server stand-in running, and plays the actions in -Dactions (separated by ';') as the
 * game would, printing what the game sees. See README.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void play() throws Exception {
		String game = System.getProperty("game", "kkkwan");
		String actions = System.getProperty("actions", "login;role 1 hero 10;pay 6 gold;exit");
		SdkTestSupport.startServer();
		try {
			// Any value other than "uc" starts kkkwanActivity.
			Class<? extends GameActivity> activity = "uc".equals(game) ? ucActivity.class : kkkwanActivity.class;
			ActivityController<? extends GameActivity> controller = Robolectric.buildActivity(activity).setup();
			// Passing 0 prints a toast shown during start-up, if there is one.
			settle(0);
			for (String action : actions.split(";")) {
				System.out.println("> " + action.trim());
				// Counting first lets settle print only a toast that this action showed.
				int toasts = ShadowToast.shownToastCount();
				controller.get().play(action);
				settle(toasts);
				// Once the game finishes, the remaining actions have no activity to play on.
				if (controller.get().isFinishing()) {
					controller.pause().stop().destroy();
					break;
				}
			}
		} finally {
			// The server stops even when an action throws.
			PlatformServer.stop();
		}
	}

	/** Lets background and main-thread work finish, printing the toasts the game shows. */
	private static void settle(int toasts) throws InterruptedException {
		// 30 rounds of 50 ms give background work about 1.5 s to post results to the main looper.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// Only the latest toast is printed, even when one action shows several.
		if (ShadowToast.shownToastCount() > toasts) {
			GameActivity.see("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}
