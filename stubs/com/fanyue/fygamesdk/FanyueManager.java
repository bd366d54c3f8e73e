package com.fanyue.fygamesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import standin.StandInAccount;

/**
 * Stand-in for the Fanyue SDK, which answers through the game's handler: login signs in the
 * shared stand-in account (0) or answers -2 when the player closes it; payment answers -1,
 * unpaid, unless a test made billing answer paid (0). The float view and roles are recorded.
 */
public class FanyueManager {
	private static FanyueManager instance;

	public boolean floatViewShown;
	public boolean recycled;
	public int shownAmount;
	public boolean shownFixedAmount;
	public String shownCallbackInfo;
	public String createdRole;
	public String loggedInRole;

	public static synchronized FanyueManager getInstance(Context context) {
		if (instance == null) {
			instance = new FanyueManager();
		}
		return instance;
	}

	public void showLoginView(Handler handler, int what) {
		LoginCallbackInfo info = new LoginCallbackInfo();
		if (StandInAccount.issueToken() == null) {
			info.resultCode = -2;
		} else {
			info.userId = StandInAccount.uid();
			info.fyid = StandInAccount.name();
		}
		handler.sendMessage(Message.obtain(handler, what, info));
	}

	public void showPayView(int serverId, String serverName, String roleId, String roleName, int roleLevel, int what,
			Handler handler, int amount, boolean fixedAmount, String callbackInfo) {
		shownAmount = amount;
		shownFixedAmount = fixedAmount;
		shownCallbackInfo = callbackInfo;
		PayCallbackInfo info = new PayCallbackInfo();
		info.statusCode = StandInAccount.paid() ? 0 : -1;
		if (info.statusCode != 0) {
			System.out.println("[fanyue sdk] pay view: " + amount + " yuan for " + roleName + ", closed unpaid");
		}
		handler.sendMessage(Message.obtain(handler, what, info));
	}

	public void gameRoleCreate(int serverId, String serverName, String roleId, String roleName) {
		createdRole = roleName;
	}

	public void gameRoleLogin(int serverId, String serverName, String roleId, String roleName, int roleLevel) {
		loggedInRole = roleName;
	}

	public void addFloatView(Activity activity, int x, int y) {
		floatViewShown = true;
	}

	public void removeFloatView() {
		floatViewShown = false;
	}

	public void recycle() {
		floatViewShown = false;
		recycled = true;
	}
}
