package net.umipay.android;

import android.app.Activity;
import android.content.Context;

import net.umipay.android.interfaces.AccountCallbackListener;
import net.umipay.android.interfaces.InitCallbackListener;

import standin.StandInAccount;

/**
 * Stand-in for the Youmi pay SDK: the login and change-account views sign in the shared stand-in
 * account and tell the account listener (0 with the user, or -1 when the player backs out);
 * logout tells it 0. The pay view records the payment and closes unpaid; this SDK tells the game
 * nothing about it.
 */
public class UmiPaySDKManager {
	public static GameParamInfo paramInfo;
	public static GameRolerInfo rolerInfo;
	public static UmiPaymentInfo shownPayment;
	public static boolean accountViewShown;
	private static AccountCallbackListener accountListener;

	public static void initSDK(Context context, GameParamInfo info, InitCallbackListener initListener,
			AccountCallbackListener listener) {
		paramInfo = info;
		accountListener = listener;
		initListener.onSdkInitFinished(0, "初始化成功");
	}

	public static void showLoginView(Activity activity) {
		String token = StandInAccount.issueToken();
		accountListener.onLogin(token == null ? -1 : 0, token == null ? null : new GameUserInfo(StandInAccount.uid()));
	}

	public static void showChangeAccountView(Activity activity) {
		showLoginView(activity);
	}

	public static void logoutAccount(Activity activity) {
		accountListener.onLogout(0);
	}

	public static void showAccountManageView(Activity activity) {
		accountViewShown = true;
	}

	public static void setGameRolerInfo(Context context, GameRolerInfo info) {
		rolerInfo = info;
	}

	public static void showPayView(Activity activity, UmiPaymentInfo info) {
		shownPayment = info;
		System.out.println("[umi sdk] pay view: " + info.payMoney + " yuan, order " + info.tradeno + ", closed unpaid");
	}
}
