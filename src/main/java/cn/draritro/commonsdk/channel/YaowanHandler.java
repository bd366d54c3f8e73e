/*
 * Starts Yaowan quick registration on the adapter's activity each time a message arrives, with a
 * listener that reaches the adapter again through this handler.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.Logger;

import com.yw.platform.YWPlatform;

class YaowanHandler extends Handler {

	final YaowanSdk adapter;
	
	YaowanHandler(YaowanSdk adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			YWPlatform.getInstance().quickReg(adapter.activity, new YaowanQuickRegListener(this));
		} catch (Exception e) {
			// The exception is printed and logged under the tag "reg", but the adapter's callback
			// is not told.
			e.printStackTrace();
			Logger.logWithTag(e.getMessage() + "", "reg");
		}
	}
	
}
