package com.unipay.account;

/** Stand-in for the China Unicom account SDK's listeners and busy error. */
public class AccountAPI {
	public static class BusyException extends Exception {
		public BusyException() {
			super("another account request is running");
		}
	}

	public interface OnLoginResultListener {
		void onLoginResult(int result);
	}

	public interface OnAccountStatusChangedListener {
		void onAccountSwitched();

		void onLogout();
	}
}
