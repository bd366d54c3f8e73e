package com.guangsu.platform.model;

/** Stand-in for the GS platform's order; money is in yuan. */
public class GSOrderInfo {
	private String money;
	private String orderNo;
	public String custom1;
	public String custom2;
	public String custom3;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setCustom1(String custom1) {
		this.custom1 = custom1;
	}

	public void setCustom2(String custom2) {
		this.custom2 = custom2;
	}

	public void setCustom3(String custom3) {
		this.custom3 = custom3;
	}
}
