package cn.draritro.sdk;

import android.app.Activity;

import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;

import standin.StandInAccount;

/**
 * Stand-in for the 3k login and pay SDK: sign-in signs in the shared stand-in account (code 0
 * with a token), or reports -3 when the player cancels; the charge views only record the charge,
 * which stays unpaid; the float view records whether it shows.
 */
public class SdkCenterManger {
	private static SdkCenterManger instance;

	public KkkinitInfo initInfo;
	public boolean debuggable;
	public boolean flowViewShown;
	/** The charge view last shown, normal or UNION; null when none was. */
	public KkkPayInfo shownCharge;
	public boolean unionCharge;
	private String uid = "";

	public static synchronized SdkCenterManger getInstance() {
		if (instance == null) {
			instance = new SdkCenterManger();
		}
		return instance;
	}

	public void init(Activity activity, KkkinitInfo initInfo) {
		this.initInfo = initInfo;
	}

	public void setDebuggable(boolean debuggable) {
		this.debuggable = debuggable;
	}

	public void showloginView(Activity activity, LoginCallBack callBack) {
		String token = StandInAccount.issueToken();
		if (token == null) {
			uid = "";
			callBack.callback(-3, "", "", "" + System.currentTimeMillis(), "");
			return;
		}
		uid = StandInAccount.uid();
		callBack.callback(0, uid, StandInAccount.name(), "" + System.currentTimeMillis(), token);
	}

	public void showReloginView(Activity activity, LoginCallBack callBack) {
		showloginView(activity, callBack);
	}

	public String getUid() {
		return uid;
	}

	public void controlFlowView(Activity activity, boolean show) {
		flowViewShown = show;
	}

	public void showChargeView(Activity activity, KkkPayInfo payInfo) {
		showCharge(payInfo, false);
	}

	public void showChargeUNION(Activity activity, KkkPayInfo payInfo) {
		showCharge(payInfo, true);
	}

	private void showCharge(KkkPayInfo payInfo, boolean union) {
		shownCharge = payInfo;
		unionCharge = union;
		System.out.println("[3k sdk] " + (union ? "UNION " : "") + "charge view: " + payInfo.amount + " yuan, order "
				+ payInfo.callbackInfo + ", closed unpaid");
	}

	public void DoRelease(Activity activity) {
		uid = "";
		flowViewShown = false;
	}
}
