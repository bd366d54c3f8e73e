package com.guangsu.platform.listener;

import com.guangsu.platform.model.GSOrderInfo;

/** Stand-in for the GS platform's order listener: 1 when paid. */
public interface OnOrderListener {
	void orderCallback(int code, GSOrderInfo orderInfo);
}
