package net.umipay.android.interfaces;

/** Stand-in for the Youmi pay SDK's init listener: 0 when init succeeded. */
public interface InitCallbackListener {
	void onSdkInitFinished(int code, String message);
}
