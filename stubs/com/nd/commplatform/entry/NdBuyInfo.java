package com.nd.commplatform.entry;

/** Stand-in for the 91 platform SDK's purchase. */
public class NdBuyInfo {
	public String serial;
	public String productId;
	public String productName;
	public double productPrice;
	public int count;
	public String payDescription;

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductPrice(double productPrice) {
		this.productPrice = productPrice;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPayDescription(String payDescription) {
		this.payDescription = payDescription;
	}
}
