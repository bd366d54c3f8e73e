/*
 * Receives the result of the exit call that destroy makes and ignores it; the message is cast to
 * String and then dropped.
 */
package cn.draritro.commonsdk.channel;

import cn.uc.gamesdk.UCCallbackListener;

class ExitSdkListener implements UCCallbackListener {
	final UcSdkAdapter outer;
	ExitSdkListener(UcSdkAdapter outer) {
		this.outer = outer;
	}
	@Override
    public void callback(int code, Object msg) {
        handleResult(code, (String) msg);
    }

    public void handleResult(int code, String s) {

    }
}
