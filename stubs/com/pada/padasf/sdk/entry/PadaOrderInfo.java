package com.pada.padasf.sdk.entry;

/** Stand-in for the Pada SDK's order; value is in jiao (tenths of a yuan). */
public class PadaOrderInfo {
	public String itemName;
	public String itemCode;
	public int itemCount;
	public int value;
	public String cpOrderId;
	public String exInfo;

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setExInfo(String exInfo) {
		this.exInfo = exInfo;
	}

	@Override
	public String toString() {
		return itemCount + " x " + itemName + ", order " + cpOrderId;
	}
}
