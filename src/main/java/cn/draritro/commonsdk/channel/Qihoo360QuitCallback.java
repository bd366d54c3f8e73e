/*
 * Parses the quit result and swaps the which values 2 and 0 before reporting: 2 becomes 0, 0
 * becomes 2, and any other value, such as 1, passes unchanged and is also used as the status code.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackExitInfo;
import cn.draritro.commonsdk.util.Logger;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class Qihoo360QuitCallback implements IDispatcherCallback {
	final QihooSdk channel;
	Qihoo360QuitCallback(QihooSdk qihooSdk) {
		this.channel=qihooSdk;
	}

	@Override
	public void onFinished(String data) {
		Logger.log("mQuitCallback, data is " + data);
		CommonBackExitInfo info = CommonBackExitInfo.parseJson(data);
		if (info.which == 2) {
			info.which = 0;
		} else if (info.which == 0) {
			info.which = 2;
		}
		channel.callBack.onFinish(info.toString(), info.which);
	}

}
