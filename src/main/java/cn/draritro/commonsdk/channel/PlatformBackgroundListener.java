/*
 * Registered by NdSdkAdapter.setCallBack; whenever the platform reports its interface going to the
 * background, it calls the given callback with 退出了平台界面 (left the platform screen) and status 0.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.nd.commplatform.NdMiscCallbackListener;

class PlatformBackgroundListener implements NdMiscCallbackListener.OnPlatformBackground {

    final NdSdkAdapter adapter;

    final CommonSdkCallBack callback;

    PlatformBackgroundListener(NdSdkAdapter adapter, CommonSdkCallBack callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onPlatformBackground() {
        callback.onFinish("退出了平台界面", 0);

    }

}
