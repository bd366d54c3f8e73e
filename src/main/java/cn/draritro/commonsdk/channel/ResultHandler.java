/*
 * Handles the empty message that UnipayCallback posts after each payment result. It logs the
 * adapter's retCode and rebinds the Unipay service when that code is -2.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.Logger;

class ResultHandler extends Handler {
	private final TencentSdkAdapter adapter;

	ResultHandler(TencentSdkAdapter adapter) {
		this.adapter=adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		Logger.logWithTag(String.valueOf(adapter.retCode), "call back retCode");
		// 服务断开时重新绑定
		if (adapter.retCode == -2) {
			adapter.unipayApi.bindUnipayService();
		}

	}
}
