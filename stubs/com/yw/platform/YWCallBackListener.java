package com.yw.platform;

/** Stand-in for the Yaowan platform's listeners, which the game subclasses. */
public class YWCallBackListener {
	public abstract static class OnInitCompleteListener {
		public abstract void onComplete(int resultCode, String resultDesc);
	}

	public abstract static class OnLoginProcessListener {
		public abstract void finishLoginProcess(int resultCode);
	}

	public abstract static class OnPayProcessListener {
		public abstract void finishPayProcess(int resultCode);
	}

	public abstract static class OnQuickRegProcessListener {
		public abstract void finishRegProcess(int resultCode);
	}

	public abstract static class OnSwitchAccountListener {
		public abstract void onSwitchAccount(int resultCode);
	}
}
