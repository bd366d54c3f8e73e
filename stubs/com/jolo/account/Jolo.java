package com.jolo.account;

import android.content.Intent;

/** Stand-in for the Jolo (HTC) account SDK's result listener. */
public class Jolo {
	public interface onAccountResult {
		void onAccount(int resultCode, Intent data);
	}
}
