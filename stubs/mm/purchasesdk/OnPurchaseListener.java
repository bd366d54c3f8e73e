package mm.purchasesdk;

import java.util.HashMap;

/** Stand-in for MM billing's listener. */
public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap resultMap);

	void onUnsubscribeFinish(int code);

	void onQueryFinish(int code, HashMap resultMap);

	void onAfterDownload();

	void onAfterApply();

	void onBeforeDownload();

	void onBeforeApply();
}
