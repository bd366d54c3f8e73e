package com.nuclear.gjwow;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.game.sanguojindutiao.platform.kkkwan.Platform;
import com.nuclear.IGameActivity;
import com.nuclear.PlatformAndGameInfo.GameInfo;
import com.nuclear.PlatformAndGameInfo.LoginInfo;
import com.nuclear.PlatformAndGameInfo.PayInfo;
import com.nuclear.PlatformAndGameInfo.VersionInfo;

/**
 * Stand-in for the game engine's activity (Cocos2d-x): on create it builds the GameInfo from
 * mGameCfg, gives the game's Platform its three callbacks, which print what the game receives,
 * and calls init; {@link #play(String)} passes a player's action to the Platform as the game
 * would. It releases the Platform when destroyed.
 */
public class GameActivity extends Activity implements IGameActivity {
	private static GameActivity current;
	private static final List<String> seen = Collections.synchronizedList(new ArrayList<String>());

	protected GameConfig mGameCfg;

	private final Callbacks callbacks = new Callbacks();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		GameInfo info = new GameInfo();
		info.platform_type = mGameCfg.platform_type;
		Platform platform = Platform.getInstance();
		platform.setPlatformSDKStateCallback(callbacks);
		platform.setGameUpdateStateCallback(callbacks);
		platform.setGameAppStateCallback(callbacks);
		platform.init(this, info);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (current == this) {
			Platform.getInstance().unInit();
			current = null;
		}
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	/** What the game has received so far, one line each, oldest first. */
	public static List<String> seen() {
		return new ArrayList<String>(seen);
	}

	/** Prints and records one thing the game receives. */
	public static void see(String line) {
		System.out.println("[game] " + line);
		seen.add(line);
	}

	@Override
	public void requestDestroy() {
		see("destroy");
		finish();
	}

	/** Restarts the running game. */
	public static void requestRestart() {
		see("restart");
		if (current != null) {
			GameActivity old = current;
			Platform.getInstance().unInit();
			current = null;
			old.recreate();
		}
	}

	/**
	 * One player action: login, role id name level, extra level sum guild vip, pay price product,
	 * logout, adult or exit.
	 */
	public void play(String action) {
		String[] a = action.trim().split("\\s+");
		Platform platform = Platform.getInstance();
		switch (a[0]) {
		case "login":
			platform.callLogin();
			break;
		case "role":
			Platform.setPlayInfo(a[1], a[2], a[3]);
			break;
		case "extra":
			Platform.setExtraPlayInfo(a[1], a[2], a[3], a[4]);
			break;
		case "pay":
			PayInfo info = new PayInfo();
			info.price = Double.parseDouble(a[1]);
			info.product_id = a.length > 2 ? a[2] : "";
			platform.callPayRecharge(info);
			break;
		case "logout":
			platform.callLogout();
			break;
		case "adult":
			platform.getAdultInfo();
			break;
		case "exit":
			platform.onGameExit();
			break;
		default:
			throw new IllegalArgumentException("unknown action: " + action);
		}
	}

	/** The game's side of the engine callbacks: prints what the game receives. */
	private static class Callbacks implements GameInterface.IPlatformSDKStateCallback,
			GameInterface.IGameUpdateStateCallback, GameInterface.IGameAppStateCallback {
		@Override
		public void notifyInitPlatformSDKComplete() {
			see("init complete");
		}

		@Override
		public void notifyVersionCheckResult(VersionInfo info) {
			see("version check: update_info " + info.update_info);
		}

		@Override
		public void notifyLoginResut(LoginInfo info) {
			see("login result " + info.login_result + ": uid " + info.account_uid_str + ", name "
					+ info.account_user_name);
		}

		@Override
		public void notifyPayRechargeResult(PayInfo info) {
			see("pay result " + info.result + ": " + info.product_id + ", price " + info.price);
		}

		@Override
		public void showWaitingViewImp(boolean show, int progress, String text) {
			see("waiting view " + (show ? "shown: " + text : "hidden"));
		}
	}
}
