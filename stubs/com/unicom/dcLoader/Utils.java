package com.unicom.dcLoader;

import android.content.Context;

import standin.StandInAccount;

/**
 * Stand-in for the China Unicom pay SDK: a payment ends with result 3, not completed and unpaid,
 * unless a test made billing answer paid (1).
 */
public class Utils {
	private static Utils instance;

	public String shownCode;
	public String shownOrderId;

	public enum MonthType {
		Other, Month
	}

	public interface UnipayPayResultListener {
		void PayResult(String code, int result, String desc);

		void FlowPackageResult(int result, String a, String b, String c, String d);
	}

	public static synchronized Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public void initSDK(Context context, int type, UnipayPayResultListener listener) {
	}

	public void pay(Context context, String code, MonthType type, String orderId, UnipayPayResultListener listener) {
		shownCode = code;
		shownOrderId = orderId;
		if (StandInAccount.paid()) {
			listener.PayResult(code, 1, "支付成功");
		} else {
			System.out.println("[unicom pay] " + code + ", order " + orderId + ", closed unpaid");
			listener.PayResult(code, 3, "支付取消");
		}
	}
}
