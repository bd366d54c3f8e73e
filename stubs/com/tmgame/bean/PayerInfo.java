package com.tmgame.bean;

/** Stand-in for the TianWan SDK's payment; amount is in yuan. */
public class PayerInfo {
	public int serverId;
	public String subject;
	public String unit;
	public String cpInfos;
	public String body;
	public float amount;
	public int times;

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setCpInfos(String cpInfos) {
		this.cpInfos = cpInfos;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setTimes(int times) {
		this.times = times;
	}
}
