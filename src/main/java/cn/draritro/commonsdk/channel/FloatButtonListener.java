/*
 * Listener handed to the UC SDK when the float button is created; every event it receives is cast
 * to String and ignored.
 */
package cn.draritro.commonsdk.channel;

import cn.uc.gamesdk.UCCallbackListener;

class FloatButtonListener implements UCCallbackListener {
	final UcSdkAdapter outer;
	FloatButtonListener(UcSdkAdapter outer) {
		this.outer = outer;
	}
	@Override
    public void callback(int code, Object msg) {
        handleResult(code, (String) msg);
    }

    public void handleResult(int code, String s) {

    }
}
