package com.wandoujia.mariosdk.plugin.api.model.model;

/** Stand-in for Wandoujia's payment result. */
public class PayResult {
	public final String orderId;

	public PayResult(String orderId) {
		this.orderId = orderId;
	}
}
