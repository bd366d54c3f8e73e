package com.yayawan.sdk.callback;

import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.domain.User;

/** Stand-in for the Yayawan SDK's payment callback. */
public interface YayaWanPaymentCallback {
	void onSuccess(User user, Order order, int times);

	void onCancel();

	void onError(int errorCode);
}
