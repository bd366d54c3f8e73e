package com.yayawan.sdk.callback;

import java.io.File;

/** Stand-in for the Yayawan SDK's update callback. */
public interface YayaWanUpdateCallback {
	void onStart();

	void onSuccess(File file);

	void onCancel();
}
