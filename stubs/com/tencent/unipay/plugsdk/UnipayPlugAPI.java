package com.tencent.unipay.plugsdk;

import android.content.Context;
import android.os.RemoteException;

import standin.StandInAccount;

/**
 * Stand-in for Tencent Unipay: the service records whether it is bound; saving game coins ends
 * with result code 2, cancelled and unpaid, unless a test made billing answer paid (0).
 */
public class UnipayPlugAPI {
	/** The API last created. */
	public static UnipayPlugAPI current;
	public boolean bound;
	public boolean numVisible;
	public String offerId;
	public String env;
	public boolean logEnable;
	/** The last request: user id, zone id and coin count ("" when the player picks it). */
	public String userId;
	public String zoneId;
	public String saveValue;
	public byte[] icon;
	private IUnipayServiceCallBack callBack;

	public UnipayPlugAPI(Context context) {
		current = this;
	}

	public void setCallBack(IUnipayServiceCallBack callBack) {
		this.callBack = callBack;
	}

	public void bindUnipayService() {
		bound = true;
	}

	public void unbindUnipayService() {
		bound = false;
	}

	public void setNumVisible(boolean numVisible) {
		this.numVisible = numVisible;
	}

	public void setOfferId(String offerId) {
		this.offerId = offerId;
	}

	public void setEnv(String env) {
		this.env = env;
	}

	public void setLogEnable(boolean logEnable) {
		this.logEnable = logEnable;
	}

	public void SaveGameCoinsWithNum(String userId, String userKey, String sessionId, String sessionType,
			String zoneId, String pf, String pfKey, String acctType, String saveValue, boolean isCanChange,
			byte[] resData) throws RemoteException {
		save(userId, zoneId, saveValue, resData);
	}

	public void SaveGameCoinsWithoutNum(String userId, String userKey, String sessionId, String sessionType,
			String zoneId, String pf, String pfKey, String acctType, byte[] resData) throws RemoteException {
		save(userId, zoneId, "", resData);
	}

	/**
	 * Answers before returning, unlike Unipay, which answers once its payment screen closes.
	 */
	private void save(String userId, String zoneId, String saveValue, byte[] resData) throws RemoteException {
		if (!bound) {
			throw new RemoteException("unipay service is not bound");
		}
		this.userId = userId;
		this.zoneId = zoneId;
		this.saveValue = saveValue;
		this.icon = resData;
		int num = saveValue.isEmpty() ? 0 : Integer.parseInt(saveValue);
		if (StandInAccount.paid()) {
			callBack.UnipayCallBack(0, 1, 0, 0, num, "支付成功", "");
		} else {
			System.out.println("[unipay] save " + saveValue + " coins for " + userId + ", closed unpaid");
			callBack.UnipayCallBack(2, 0, 2, 0, 0, "用户取消", "");
		}
	}
}
