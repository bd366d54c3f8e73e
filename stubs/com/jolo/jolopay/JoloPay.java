package com.jolo.jolopay;

import android.content.Intent;

/** Stand-in for the Jolo (HTC) pay SDK's result listener. */
public class JoloPay {
	public interface onPayResult {
		void onPay(int resultCode, Intent data);
	}
}
