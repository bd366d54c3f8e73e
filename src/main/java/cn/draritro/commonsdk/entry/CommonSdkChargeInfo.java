/*
 * A mutable bean for one charge request from the game: amount and rate set the price, the product,
 * server and role fields say what is bought and by whom, and the two flags pick a payment path.
 * Every field is private, with a plain getter and setter that check nothing, and the class is
 * Serializable so the whole object can go through Java serialization.
 */
package cn.draritro.commonsdk.entry;

import java.io.Serializable;

/**
 * One charge: what the game sells and to whom. amount is in fen (cents); the order id is set once
 * the platform server has created the order.
 */
public class CommonSdkChargeInfo implements Serializable {
	/**
	 * Fixed so that serialized charges still read back after compatible changes; changing it makes
	 * earlier serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * An int of fen, so the largest charge it can hold is Integer.MAX_VALUE fen, about 21,474,836
	 * yuan.
	 */
	private int amount;
	/**
	 * Game currency per yuan; for example, 1000 fen is 10 yuan, which at rate 10 buys 100 units,
	 * as the BaiNa test's "100元宝" shows.
	 */
	private int rate;
	private String uid;
	private String orderId;
	private String productId;
	private String productName;
	private String callBackInfo;
	private String callbackURL;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String vipLevel;
	private String sociaty;
	private String lastMoney;
	private String vivoSign;
	/** Pay through MM carrier billing when the 3k channel allows it. */
	private boolean isMMPay;
	/** Pay only, with no 3k account: the role id stands for the uid. */
	private boolean onlyNeedPay;

	public int getAmount() {
		return amount;
	}

	/**
	 * Stores the value as given: zero, negative or overflowing totals are not rejected here, and
	 * the same holds for null strings in the other setters.
	 */
	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getCallBackInfo() {
		return callBackInfo;
	}

	public void setCallBackInfo(String callBackInfo) {
		this.callBackInfo = callBackInfo;
	}

	public String getCallbackURL() {
		return callbackURL;
	}

	public void setCallbackURL(String callbackURL) {
		this.callbackURL = callbackURL;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getSociaty() {
		return sociaty;
	}

	public void setSociaty(String sociaty) {
		this.sociaty = sociaty;
	}

	public String getLastMoney() {
		return lastMoney;
	}

	public void setLastMoney(String lastMoney) {
		this.lastMoney = lastMoney;
	}

	public String getVivoSign() {
		return vivoSign;
	}

	public void setVivoSign(String vivoSign) {
		this.vivoSign = vivoSign;
	}

	public boolean getIsMMPay() {
		return isMMPay;
	}

	public void setIsMMPay(boolean isMMPay) {
		this.isMMPay = isMMPay;
	}

	public boolean isOnlyNeedPay() {
		return onlyNeedPay;
	}

	public void setOnlyNeedPay(boolean onlyNeedPay) {
		this.onlyNeedPay = onlyNeedPay;
	}
}
