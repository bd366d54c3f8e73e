/*
 * Runs Mi login and payment outcomes on the Looper of the thread that created MiSdkAdapter,
 * because the adapter builds this handler with no Looper argument. Listeners post message codes
 * here, and each code maps to an adapter method that calls the stored callBack.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.LoginHelper;

class MiMessageHandler extends Handler {
	final MiSdkAdapter adapter;

	MiMessageHandler(MiSdkAdapter adapter) {
        this.adapter = adapter;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			// Message 10000 only counts as success when currentAccount is set; with a null account
			// it ends in onLoginFailed, the same as message 20000.
			if (MiSdkAdapter.currentAccount != null) {
				LoginHelper.onLoginSuccess(adapter.activity, ""
						+ MiSdkAdapter.currentAccount.getUid(),
						MiSdkAdapter.currentAccount.getNikename(), adapter.callBack);
				break;
			}
			adapter.onLoginFailed();
			break;
		case 20000:
			adapter.onLoginFailed();
			break;
		// Messages 60000 and 90000 both report pay success, and 70000 and 80000 both report an
		// incomplete payment.
		case 60000:
			adapter.onPaySuccess();
			break;
		case 70000:
			adapter.onPayIncomplete();
			break;
		case 80000:
			adapter.onPayIncomplete();
			break;
		case 90000:
			adapter.onPaySuccess();
		}
	}
}
