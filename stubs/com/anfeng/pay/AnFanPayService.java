package com.anfeng.pay;

/** Stand-in for the Anfan SDK's pay listener registry. */
public class AnFanPayService {
	static OnPaySuc payListener;

	public interface OnPaySuc {
		void paySuc(String msg);
	}

	public static void setOnPaySuc(OnPaySuc listener) {
		payListener = listener;
	}
}
