package com.meizu.gamecenter.sdk;

/** Stand-in for the Meizu game centre's order; orderAmount is in yuan. */
public class MzBuyInfo {
	private String orderId;
	public String orderAmount;
	public String productSubject;
	public String userUid;
	public String cpUserInfo;

	public String getOrderId() {
		return orderId;
	}

	public MzBuyInfo setOrderId(String orderId) {
		this.orderId = orderId;
		return this;
	}

	public MzBuyInfo setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
		return this;
	}

	public MzBuyInfo setProductSubject(String productSubject) {
		this.productSubject = productSubject;
		return this;
	}

	public MzBuyInfo setUserUid(String userUid) {
		this.userUid = userUid;
		return this;
	}

	public MzBuyInfo setCpUserInfo(String cpUserInfo) {
		this.cpUserInfo = cpUserInfo;
		return this;
	}
}
