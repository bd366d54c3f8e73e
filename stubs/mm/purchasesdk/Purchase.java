package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

import standin.StandInAccount;

/**
 * Stand-in for MM carrier billing: an order answers unpaid (code 401, cancelled) unless a test
 * made the shared stand-in answer paid (code 102, with the order id).
 */
public class Purchase {
	public static final int BILLING_SUCCESS = 102;
	public static final int BILLING_CANCELLED = 401;
	private static Purchase instance;

	public String appId;
	public String appKey;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public static String getReason(int code) {
		return code == BILLING_SUCCESS ? "订购成功" : code == BILLING_CANCELLED ? "用户取消" : "订购失败(" + code + ")";
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(100);
	}

	public void order(Context context, String payCode, int quantity, String tradeId, boolean needInput,
			OnPurchaseListener listener) {
		if (StandInAccount.paid()) {
			HashMap<String, String> result = new HashMap<String, String>();
			result.put("OrderId", tradeId);
			result.put("Paycode", payCode);
			listener.onBillingFinish(BILLING_SUCCESS, result);
		} else {
			listener.onBillingFinish(BILLING_CANCELLED, null);
		}
	}
}
