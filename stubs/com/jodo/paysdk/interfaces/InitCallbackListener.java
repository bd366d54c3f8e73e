package com.jodo.paysdk.interfaces;

/** Stand-in for the Jodo pay SDK's init listener: 0 when init succeeded. */
public interface InitCallbackListener {
	void onSdkInitFinished(int code, String msg);
}
