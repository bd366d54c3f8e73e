/*
 * Translates the UC SDK's exit-dialog result into the common callback. Code -703 reports "继续游戏"
 * with -1 and code -702 reports "游戏退出" with 0; any other code produces no callback at all.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.uc.gamesdk.UCCallbackListener;

class ExitCallbackListener implements UCCallbackListener {
	final UcSdkAdapter outer;
	final CommonSdkCallBack callBack;
	ExitCallbackListener(UcSdkAdapter outer,CommonSdkCallBack callBack) {
		this.outer = outer;
		this.callBack = callBack;
	}
	@Override
    public void callback(int code, Object msg) {
        handleResult(code, (String) msg);
    }

    public void handleResult(int code, String s) {
        if (-703 == code) {
            callBack.onFinish("继续游戏", -1);
        } else if (-702 == code) {
        	//退出游戏。
        	callBack.onFinish("游戏退出", 0);
        }
    }
}
