/*
 * Listener passed to the UC user center by showUserCenter; each result is cast to String and
 * ignored, so nothing reaches the stored callback.
 */
package cn.draritro.commonsdk.channel;

import cn.uc.gamesdk.UCCallbackListener;

class UserCenterListener implements UCCallbackListener {
	final UcSdkAdapter outer;
	UserCenterListener(UcSdkAdapter outer) {
		this.outer = outer;
	}
	@Override
    public void callback(int code, Object msg) {
        handleResult(code, (String) msg);
    }

    public void handleResult(int code, String s) {

    }
}
