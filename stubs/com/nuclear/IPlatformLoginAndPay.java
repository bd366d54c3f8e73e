package com.nuclear;

import com.nuclear.PlatformAndGameInfo.GameInfo;
import com.nuclear.PlatformAndGameInfo.LoginInfo;
import com.nuclear.PlatformAndGameInfo.PayInfo;
import com.nuclear.PlatformAndGameInfo.ShareInfo;
import com.nuclear.PlatformAndGameInfo.VersionInfo;
import com.nuclear.gjwow.GameInterface;

/** Stand-in for the game engine's platform interface, which the game's Platform implements. */
public interface IPlatformLoginAndPay {
	int getPlatformLogoLayoutId();

	void init(IGameActivity gameActivity, GameInfo gameInfo);

	void unInit();

	GameInfo getGameInfo();

	void callLogin();

	void callAccountManage();

	String generateNewOrderSerial();

	void callCheckVersionUpate();

	void callPlatformFeedback();

	void notifyVersionUpateInfo(VersionInfo info);

	int callPayRecharge(PayInfo info);

	void notifyPayRechargeRequestResult(PayInfo info);

	int isSupportInSDKGameUpdate();

	void callPlatformSupportThirdShare(ShareInfo info);

	void setPlatformSDKStateCallback(GameInterface.IPlatformSDKStateCallback callback);

	void setGameUpdateStateCallback(GameInterface.IGameUpdateStateCallback callback);

	void setGameAppStateCallback(GameInterface.IGameAppStateCallback callback);

	void onGamePause();

	void onGameResume();

	void onGameExit();

	void callToolBar(boolean show);

	void callPlatformGameBBS();

	void onLoginGame();

	void callBindTryToOkUser();

	boolean isTryUser();

	void receiveGameSvrBindTryToOkUserResult(int result);

	void callLogout();

	void notifyLoginResult(LoginInfo info);

	LoginInfo getLoginInfo();
}
