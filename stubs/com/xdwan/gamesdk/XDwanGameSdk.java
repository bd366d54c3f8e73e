package com.xdwan.gamesdk;

import android.app.Activity;
import android.content.Context;

import com.xdwan.gamesdk.bean.OrderInfo;
import com.xdwan.gamesdk.bean.PaymentInfo;
import com.xdwan.gamesdk.bean.SerInfo;
import com.xdwan.gamesdk.init.CheckPayCallBackListener;
import com.xdwan.gamesdk.init.ChooseSerCallBackListener;
import com.xdwan.gamesdk.init.InitCallBackListener;
import com.xdwan.gamesdk.init.LoginCallBackListener;
import com.xdwan.gamesdk.init.PayCallBackListener;

import standin.StandInAccount;

/**
 * Stand-in for the XDwan (Youle) SDK: init answers 1; login signs in the shared stand-in account
 * and answers 1 with "xdwan://userid=..&username=..&token=..", or 2 when the player backs out;
 * payment answers 14, unfinished and unpaid, unless a test made billing answer paid (12, which
 * the payment check then confirms).
 */
public class XDwanGameSdk {
	private static XDwanGameSdk instance;

	public int orientation;
	public PaymentInfo shownPayment;
	public SerInfo serInfo;
	private String paidOrderId;

	public static synchronized XDwanGameSdk getInstance(Context context) {
		if (instance == null) {
			instance = new XDwanGameSdk();
		}
		return instance;
	}

	public void initSdk(Activity activity, int screenOrientation, InitCallBackListener listener) {
		orientation = screenOrientation;
		listener.callback(1, "初始化成功");
	}

	public void showLogin(Activity activity, LoginCallBackListener listener) {
		String token = StandInAccount.issueToken();
		if (token == null) {
			listener.callback(2, "登录未完成");
		} else {
			listener.callback(1, "xdwan://userid=" + StandInAccount.uid() + "&username=" + StandInAccount.name()
					+ "&token=" + token);
		}
	}

	public void showPay(Activity activity, PaymentInfo info, PayCallBackListener listener) {
		shownPayment = info;
		if (StandInAccount.paid()) {
			paidOrderId = "XD" + System.currentTimeMillis();
			listener.callback(12, new OrderInfo(paidOrderId, info.amount, "stand-in"));
		} else {
			System.out.println("[xdwan sdk] pay view: " + info.amount + " yuan for " + info.gameRole + ", closed unpaid");
			listener.callback(14, new OrderInfo(null, info.amount, null));
		}
	}

	public void checkPaySuccess(Activity activity, String orderId, CheckPayCallBackListener listener) {
		listener.callback(orderId != null && orderId.equals(paidOrderId) ? 1 : 0);
	}

	public void passSerInfo(SerInfo info, ChooseSerCallBackListener listener) {
		serInfo = info;
		listener.callback(1);
	}
}
