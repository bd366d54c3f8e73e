/*
 * Forwards the UC SDK's logout notification to the callback given to setAccountSwitchCallBack.
 * Only code 0 is reported, as "用户切换账号" with status 0, and every other code is dropped.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.uc.gamesdk.UCCallbackListener;

class LogoutCallbackListener implements UCCallbackListener {
	final CommonSdkCallBack callBack;
	final UcSdkAdapter outer;
	LogoutCallbackListener(UcSdkAdapter outer,CommonSdkCallBack callBack) {
		this.outer = outer;
		this.callBack = callBack;
	}
	@Override
    public void callback(int code, Object msg) {
        handleResult(code, (String) msg);
    }

    public void handleResult(int code, String s) {
        if (code == 0) {
        	callBack.onFinish("用户切换账号", 0);
        }
    }
}
