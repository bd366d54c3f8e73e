/*
 * Handles the UC login result. Code 0 starts a LoginVerifyTask with the SDK's session id. A
 * failure whose message is "登录退出" is ignored, and any other failure reports status 2 through
 * notifyLoginResult.
 */
package cn.draritro.commonsdk.channel;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

class UcLoginCallbackListener implements UCCallbackListener {
	final UcSdkAdapter outer; 
    UcLoginCallbackListener(UcSdkAdapter outer) {
		this.outer = outer;
	}
	@Override
    public void callback(int code, Object msg) {
        handleResult(code, (String) msg);
    }

    public void handleResult(int code, String s) {
    	if (code == 0) {
			new LoginVerifyTask(outer, UCGameSDK.defaultSDK().getSid()).execute();
		} else { 
			//登录失败。
			if (s.equals("登录退出")) {
				//登录退出时不做处理
			} else {
				outer.notifyLoginResult(2);
			}
		}
    }
}
