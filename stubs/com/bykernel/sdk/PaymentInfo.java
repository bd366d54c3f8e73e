package com.bykernel.sdk;

/** Stand-in for the Keno SDK's payment; amount is in yuan. */
public class PaymentInfo {
	public String merchantName;
	public String merchantDesc;
	public String amount;
	public String notifyUrl;

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public void setMerchantDesc(String merchantDesc) {
		this.merchantDesc = merchantDesc;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
}
