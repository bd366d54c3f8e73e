/*
 * Logs each UC SDK callback message behind the prefix "callback", so a null message prints as
 * "callbacknull"; the code is not written.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;
import cn.uc.gamesdk.UCCallbackListener;

class LogCallbackListener implements UCCallbackListener {
	final UcSdkAdapter outer;
    LogCallbackListener(UcSdkAdapter outer) {
		this.outer = outer;
	}
	@Override
    public void callback(int code, Object msg) {
        handleResult(code, (String) msg);
    }

    public void handleResult(int code, String s) {
    	Logger.log("callback" + s);
    }
}
