/*
 * Maps the Keno SDK's init result onto the caller's callback. Code 0 reports success with status
 * 0, and every other code reports status -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.Logger;

import com.bykernel.sdk.KNCallbackListener;

class KenoInitListener implements KNCallbackListener {
    final KenoChannel channel;
    final CommonSdkCallBack callback;

    KenoInitListener(KenoChannel channel, CommonSdkCallBack callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void callback(int code, String msg) {
        Logger.logWithTag("KenoSDKAPI", "KenoSDKAPI初始化接口返回数据 msg:" + msg + ",code:" + code + "\n");
        switch (code) {
            case 0:
                // The callback passed to init is held here, not in KenoChannel.callback, so init
                // leaves the channel's saved callback unchanged.
                callback.onFinish("初始化成功", 0);
                break;
            case 1:
                callback.onFinish("初始失败", -1);
                break;
            default:
                callback.onFinish("初始化失败", -1);
                break;
        }
    }
}
