package com.jiubang.game2324;

/** Stand-in for the 3G (game2324) SDK's recharge callback: the recharge text, empty when unpaid. */
public interface RechargeCallBack {
	void callback(String result);
}
