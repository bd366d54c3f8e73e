package com.xdwan.gamesdk.init;

import com.xdwan.gamesdk.bean.OrderInfo;

/** Stand-in for the XDwan (Youle) SDK's pay callback: 12 paid (to be checked), 14 unfinished. */
public interface PayCallBackListener {
	void callback(int code, OrderInfo orderInfo);
}
