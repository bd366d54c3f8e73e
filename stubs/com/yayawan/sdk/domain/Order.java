package com.yayawan.sdk.domain;

/** Stand-in for the Yayawan SDK's order; money is in fen. */
public class Order {
	public long money;
	public String goods;
	public String ext;
	public String orderId;
}
