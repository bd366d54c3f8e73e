package com.zhidian.gamesdk.manager;

import android.app.Activity;

import com.zhidian.gamesdk.listener.ILogOutListener;
import com.zhidian.gamesdk.listener.ILoginListener;
import com.zhidian.gamesdk.listener.InitListener;

import standin.StandInAccount;

/**
 * Stand-in for the ZhiDian SDK: init succeeds; login signs in the shared stand-in account with a
 * sign the platform server stand-in checks, or fails when the player backs out; custom payment
 * records the payment, which stays unpaid and is reported to nobody; exit and logout succeed; the
 * float button records its menu.
 */
public class ZhiDianManager {
	public static int orientation;
	public static Menu[] floatButtonMenu;
	public static String cpArea;
	public static int shownAmount;
	public static String shownOrderId;

	public static void init(Activity activity, int screenOrientation, InitListener initListener,
			ILoginListener loginListener) {
		orientation = screenOrientation;
		initListener.initSuccess();
	}

	public static void showLogin(Activity activity, ILoginListener listener) {
		String sign = StandInAccount.issueToken();
		if (sign == null) {
			listener.loginFail("用户取消登录");
		} else {
			listener.loginSuccess(StandInAccount.uid(), sign);
		}
	}

	public static void showFloadButton(Activity activity, Menu[] menus) {
		floatButtonMenu = menus;
	}

	public static void setCpArea(String area) {
		cpArea = area;
	}

	public static void customPay(Activity activity, int amount, String orderId) {
		shownAmount = amount;
		shownOrderId = orderId;
		System.out.println("[zhidian sdk] pay view: " + amount + " yuan, order " + orderId + ", closed unpaid");
	}

	public static void logout(Activity activity, ILogOutListener listener) {
		listener.logouting();
		listener.logoutSuccess();
	}

	public static void exit(Activity activity, ILogOutListener listener) {
		listener.logoutSuccess();
	}
}
