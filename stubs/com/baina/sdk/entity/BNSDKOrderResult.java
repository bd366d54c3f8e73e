package com.baina.sdk.entity;

/** Stand-in for the BaiNa SDK's order result. */
public class BNSDKOrderResult {
	private final String orderNo;
	private final String payBy;
	private final int amount;
	private final String msg;

	public BNSDKOrderResult(String orderNo, String payBy, int amount, String msg) {
		this.orderNo = orderNo;
		this.payBy = payBy;
		this.amount = amount;
		this.msg = msg;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getPayBy() {
		return payBy;
	}

	public int getAmount() {
		return amount;
	}

	public String getMsg() {
		return msg;
	}
}
