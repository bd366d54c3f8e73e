package com.unipay.account;

import android.content.Context;

import standin.StandInAccount;

/**
 * Stand-in for the China Unicom account SDK: login signs in the shared stand-in account (0) or
 * answers -1 when the player backs out; the float icon and user centre record that they showed.
 * {@link #playerSwitchesAccount()} and {@link #playerLogsOut()} are the player in its screens.
 */
public class UnipayAccountPlatform {
	private static UnipayAccountPlatform instance;

	public static String appId;
	public static String appKey;
	public boolean floatIconShown;
	public boolean userCenterShown;
	public boolean exited;
	private UserInfo user;
	private AccountAPI.OnAccountStatusChangedListener statusListener;

	public static void init(Context context, String id, String key) {
		appId = id;
		appKey = key;
		getInstance().exited = false;
	}

	public static synchronized UnipayAccountPlatform getInstance() {
		if (instance == null) {
			instance = new UnipayAccountPlatform();
		}
		return instance;
	}

	private boolean signIn() {
		user = StandInAccount.issueToken() == null ? null : new UserInfo(StandInAccount.uid(), StandInAccount.name());
		return user != null;
	}

	public void login(AccountAPI.OnLoginResultListener listener) throws AccountAPI.BusyException {
		listener.onLoginResult(signIn() ? 0 : -1);
	}

	public UserInfo getCurrentUserInfo() {
		return user;
	}

	public void setAccountStatusChangedListener(AccountAPI.OnAccountStatusChangedListener listener) {
		statusListener = listener;
	}

	public void enableFloaticon(boolean enable) {
		floatIconShown = enable;
	}

	public void enterUsercenter() {
		userCenterShown = true;
	}

	public void exitSDK() {
		exited = true;
		floatIconShown = false;
	}

	/** The player switches to the shared stand-in account in the user centre. */
	public void playerSwitchesAccount() {
		if (signIn() && statusListener != null) {
			statusListener.onAccountSwitched();
		}
	}

	/** The player logs out in the user centre. */
	public void playerLogsOut() {
		user = null;
		if (statusListener != null) {
			statusListener.onLogout();
		}
	}
}
