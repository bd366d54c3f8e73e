package com.nearme.gamecenter.open.api;

/** Stand-in for the OPPO SDK's fixed-price payment; amount is in fen. */
public class FixedPayInfo {
	public final String orderId;
	public final String attach;
	public final int amount;
	public String productDesc;
	public String productName;
	public String callbackUrl;
	public int goodsCount;

	public FixedPayInfo(String orderId, String attach, int amount) {
		this.orderId = orderId;
		this.attach = attach;
		this.amount = amount;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public void setGoodsCount(int goodsCount) {
		this.goodsCount = goodsCount;
	}
}
