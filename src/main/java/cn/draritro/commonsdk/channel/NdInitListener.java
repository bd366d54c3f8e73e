/*
 * Reports the platform's init result to the callback given to NdSdkAdapter.init: code 0 becomes
 * 初始化成功 (init succeeded) with status 0, while code 1 or any other code becomes 初始化失败 (init failed)
 * with status -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.nd.commplatform.OnInitCompleteListener;

class NdInitListener extends OnInitCompleteListener {

    final NdSdkAdapter adapter;

    final CommonSdkCallBack callback;

    NdInitListener(NdSdkAdapter adapter, CommonSdkCallBack callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    protected void onComplete(int code) {
        switch (code) {
            case 0: // 初始化成功
                callback.onFinish("初始化成功", 0);
                break;
            case 1: // 初始化失败
                callback.onFinish("初始化失败", -1);
                break;
            default:
                callback.onFinish("初始化失败", -1);
                break;
        }
    }
}
