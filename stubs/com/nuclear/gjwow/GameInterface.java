package com.nuclear.gjwow;

import com.nuclear.PlatformAndGameInfo.LoginInfo;
import com.nuclear.PlatformAndGameInfo.PayInfo;
import com.nuclear.PlatformAndGameInfo.VersionInfo;

/** Stand-in for the game engine's callbacks, through which the platform tells the game. */
public interface GameInterface {
	interface IPlatformSDKStateCallback {
		void notifyInitPlatformSDKComplete();
	}

	interface IGameUpdateStateCallback {
		void notifyVersionCheckResult(VersionInfo info);
	}

	interface IGameAppStateCallback {
		void notifyLoginResut(LoginInfo info);

		void notifyPayRechargeResult(PayInfo info);

		void showWaitingViewImp(boolean show, int progress, String text);
	}
}
