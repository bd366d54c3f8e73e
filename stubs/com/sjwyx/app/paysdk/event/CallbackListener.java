package com.sjwyx.app.paysdk.event;

import android.os.Bundle;

/** Stand-in for the SYZJ pay SDK's callback. */
public interface CallbackListener {
	void onSucc(Bundle result);

	void onFail(Bundle result);

	void onError(Bundle result);
}
