/*
 * Turns the Mogoo init result into the common callback: error code 200 reports success with status
 * 0, and any other code reports failure with -1. The message text is not read.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.mogoo.appserver.MGCallbackListener;

class MogooInitListener implements MGCallbackListener {
    final MogooSdkAdapter adapter;
    final CommonSdkCallBack callBack;
    MogooInitListener(MogooSdkAdapter adapter, CommonSdkCallBack callBack) {
        this.adapter = adapter;
        this.callBack = callBack;
    }

    public void callback(int errCode, String msg) {
        if(errCode == 200) {
        	callBack.onFinish("初始化成功", 0);
        } else {
        	callBack.onFinish("初始化失败", -1);
        }
    }
}
