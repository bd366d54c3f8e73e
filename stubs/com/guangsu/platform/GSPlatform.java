package com.guangsu.platform;

import android.app.Activity;
import android.content.Context;

import com.guangsu.platform.listener.OnLoginListener;
import com.guangsu.platform.listener.OnLogoutListener;
import com.guangsu.platform.listener.OnOrderListener;
import com.guangsu.platform.model.GSAppInfo;
import com.guangsu.platform.model.GSOrderInfo;
import com.guangsu.platform.model.GSUserInfo;

import standin.StandInAccount;

/**
 * Stand-in for the GS (guangsu) platform: login signs in the shared stand-in account (1) or
 * answers 2 when the player backs out; logout answers 1; an order answers 0, unpaid, unless a
 * test made billing answer paid (1).
 */
public class GSPlatform {
	private static GSPlatform instance;

	public static GSAppInfo appInfo;
	public GSOrderInfo shownOrder;

	public static void init(Context context, GSAppInfo info) {
		appInfo = info;
	}

	public static synchronized GSPlatform getInstance() {
		if (instance == null) {
			instance = new GSPlatform();
		}
		return instance;
	}

	public void login(Activity activity, OnLoginListener listener) {
		if (StandInAccount.issueToken() == null) {
			listener.loginCallback(2, null);
		} else {
			listener.loginCallback(1, new GSUserInfo(StandInAccount.uid(), StandInAccount.name()));
		}
	}

	public void logout(Activity activity, OnLogoutListener listener) {
		listener.logoutCallback(1);
	}

	public void placeOrder(Activity activity, GSOrderInfo orderInfo, OnOrderListener listener) {
		shownOrder = orderInfo;
		if (StandInAccount.paid()) {
			listener.orderCallback(1, orderInfo);
		} else {
			System.out.println("[gs sdk] order " + orderInfo.getOrderNo() + ", " + orderInfo.getMoney()
					+ " yuan, closed unpaid");
			listener.orderCallback(0, orderInfo);
		}
	}
}
