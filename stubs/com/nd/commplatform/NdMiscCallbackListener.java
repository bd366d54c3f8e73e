package com.nd.commplatform;

/** Stand-in for the 91 platform SDK's listeners. */
public class NdMiscCallbackListener {
	public interface OnLoginProcessListener {
		void finishLoginProcess(int code);
	}

	public interface OnPayProcessListener {
		void finishPayProcess(int code);
	}

	public interface OnPlatformBackground {
		void onPlatformBackground();
	}

	public interface OnSwitchAccountListener {
		void onSwitchAccount(int code);
	}
}
