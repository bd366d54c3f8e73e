/*
 * Turns the channel SDK's init result into the common callback. Code 1 reports success with 0, and
 * code 0 reports failure with -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.Logger;

import com.xdwan.gamesdk.init.InitCallBackListener;

class XDwanInitCallback implements InitCallBackListener {

    private final XDwanSdkAdapter cXDwanSdkAdapter;
    private final CommonSdkCallBack cCallBack;

    XDwanInitCallback(XDwanSdkAdapter cXDwanSdkAdapter, CommonSdkCallBack callBack) {
        this.cXDwanSdkAdapter = cXDwanSdkAdapter;
        this.cCallBack = callBack;
    }

    @Override
    public void callback(int code, String msg) {
        Logger.logWithTag(msg, "init");
        // Any other code is only logged, and the caller's callback is not invoked for it.
        switch (code) {
            case 1:
                cCallBack.onFinish("初始化成功", 0);

                break;
            case 0:
                cCallBack.onFinish("初始化失败", -1);
                break;
            default:
                break;
        }

    }
}
