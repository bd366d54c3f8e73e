package com.tmgame;

import android.app.Activity;

import com.tmgame.bean.ClientInfo;
import com.tmgame.bean.GameParamInfo;
import com.tmgame.bean.PayerInfo;
import com.tmgame.utils.TMOrientation;

import standin.StandInAccount;

/**
 * Stand-in for the TianWan SDK: init answers 100; login signs in the shared stand-in account,
 * whose login name is its id and whose login key the platform server stand-in verifies (100),
 * or answers 101 when the player backs out; payment answers 101, unpaid, unless a test made
 * billing answer paid (100).
 */
public class TMGameSDK {
	private static TMGameSDK instance;

	public static boolean isChange = true;
	public GameParamInfo paramInfo;
	public TMOrientation orientation;
	public PayerInfo shownPayment;
	public boolean exited;
	private ClientInfo clientInfo;

	public static synchronized TMGameSDK defaultSDK() {
		if (instance == null) {
			instance = new TMGameSDK();
		}
		return instance;
	}

	public static void setIsChange(boolean change) {
		isChange = change;
	}

	public void setOrientation(TMOrientation tmOrientation) {
		orientation = tmOrientation;
	}

	public void initSDK(Activity activity, boolean debug, GameParamInfo info, TMCallBackListener listener) {
		paramInfo = info;
		exited = false;
		listener.callback(100, "初始化成功");
	}

	/**
	 * Answers before returning, unlike the TianWan SDK, which answers once its login screen
	 * closes.
	 */
	public void login(Activity activity, TMCallBackListener listener) {
		String key = StandInAccount.issueToken();
		if (key == null) {
			clientInfo = null;
			listener.callback(101, "用户取消登录");
			return;
		}
		clientInfo = new ClientInfo(StandInAccount.uid(), key);
		listener.callback(100, "登录成功");
	}

	public ClientInfo getClientInfo() {
		return clientInfo;
	}

	public void pay(Activity activity, PayerInfo info, TMCallBackListener listener) {
		shownPayment = info;
		if (StandInAccount.paid()) {
			listener.callback(100, "充值成功");
		} else {
			System.out.println("[tianwan sdk] pay view: " + info.amount + " yuan, order " + info.cpInfos
					+ ", closed unpaid");
			listener.callback(101, "充值取消");
		}
	}

	public void exitSDK(Activity activity) {
		exited = true;
	}
}
