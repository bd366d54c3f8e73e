/*
 * Runs on the UI thread through checkLoginRecord and re-reads the stored MSDK login record. For a
 * QQ or QQ hall record it publishes the record as the shared static loginRet, reports login
 * success to the adapter's callback and starts the account upload.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LoginHelper;

import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.WGPlatform;

class LoginRecordTask implements Runnable {
	private final TencentSdkAdapter adapter;

	LoginRecordTask(TencentSdkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		LoginRet ret = new LoginRet();
		WGPlatform.WGGetLoginRecord(ret);
		if (ret.platform == WeGame.QQPLATID || ret.platform == WeGame.QQHALL) {
			TencentSdkAdapter.loginRet = ret;
			LoginHelper.onLoginSuccess(adapter.activity, TencentSdkAdapter.loginRet.open_id, "",
					adapter.callBack);
			adapter.uploadAccount(TencentSdkAdapter.loginRet.open_id);
		}
	}
}
