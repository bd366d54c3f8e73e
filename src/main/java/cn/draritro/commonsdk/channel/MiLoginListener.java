/*
 * Turns the Mi login result code into a handler message or a direct failure call on MiSdkAdapter.
 * On success it stores the account in the static currentAccount and starts the uid upload.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

class MiLoginListener implements OnLoginProcessListener {
	final MiSdkAdapter adapter;

	MiLoginListener(MiSdkAdapter adapter) {
        this.adapter = adapter;
	}

	public void finishLoginProcess(int code, MiAccountInfo account) {
		Logger.log(Integer.valueOf(code));
		// Code -102 is posted as message 20000, which MiMessageHandler turns into onLoginFailed.
		// Any other nonzero code calls onLoginFailed at once, on the thread that delivers this
		// callback.
		switch (code) {
		case -102:
			adapter.handler.sendEmptyMessage(20000);
			break;
		default:
			adapter.onLoginFailed();
			break;
		case 0:
			// The account is stored before message 10000 is posted, so the handler finds it when
			// it builds the success result.
			MiSdkAdapter.currentAccount = account;
			adapter.handler.sendEmptyMessage(10000);
			if (MiSdkAdapter.currentAccount != null) {
				// uploadUid also skips an empty uid, so no thread starts for one.
				adapter.uploadUid("" + MiSdkAdapter.currentAccount.getUid());
			}
		}
	}
}
