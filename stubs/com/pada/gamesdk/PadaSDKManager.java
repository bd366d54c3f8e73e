package com.pada.gamesdk;

import android.app.Activity;
import android.content.Context;

import com.pada.gamesdk.sdkinterface.ILoginCallbackListener;
import com.pada.gamesdk.sdkinterface.IPayCallbackListener;
import com.pada.padasf.sdk.entry.PadaOrderInfo;

import standin.StandInAccount;

/**
 * Stand-in for the Pada SDK: login signs in the shared stand-in account as its role, with a role
 * token that the platform server stand-in verifies, or fails with 20005 when the player backs
 * out; payment fails with 30005, cancelled and unpaid, unless a test made billing answer paid.
 */
public class PadaSDKManager {
	private static PadaSDKManager instance;

	public int appId;
	public String appKey;
	public int gameId;
	public PadaOrderInfo shownOrder;
	private String roleId;
	private String roleName;
	private String roleToken;

	public static synchronized PadaSDKManager init(Context context) {
		if (instance == null) {
			instance = new PadaSDKManager();
		}
		return instance;
	}

	public static PadaSDKManager getInstance() {
		return instance;
	}

	public void initialAppInfo(int appId, String appKey, int gameId) {
		this.appId = appId;
		this.appKey = appKey;
		this.gameId = gameId;
	}

	/**
	 * Answers before returning, with no screen shown, unlike the Pada SDK, which answers once its
	 * login screen closes.
	 */
	public void padaLogin(Activity activity, ILoginCallbackListener listener) {
		roleToken = StandInAccount.issueToken();
		if (roleToken == null) {
			roleId = null;
			listener.onPadaLoginFail(20005);
			return;
		}
		roleId = StandInAccount.uid();
		roleName = StandInAccount.name();
		listener.onPadaLoginSuccess();
	}

	public String getLoginRoleId() {
		return roleId;
	}

	public String getLoginRoleName() {
		return roleName;
	}

	public String getLoginRoleToken() {
		return roleToken;
	}

	public void padaPay(Activity activity, PadaOrderInfo orderInfo, IPayCallbackListener listener) {
		shownOrder = orderInfo;
		if (StandInAccount.paid()) {
			listener.onPadaPaySuccess(orderInfo);
		} else {
			System.out.println("[pada sdk] pay view: " + orderInfo + ", closed unpaid");
			listener.onPadaPayFail(30005);
		}
	}
}
