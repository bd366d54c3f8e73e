/*
 * Listener handed to ndPause by NdSdkAdapter.onPause; when the platform's pause page completes it
 * calls the callback with 退出暂停页 (left the pause page) and status 0.
 */
package cn.draritro.commonsdk.channel;

import android.content.Context;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.nd.commplatform.NdPageCallbackListener;

class PauseCompleteListener extends NdPageCallbackListener.OnPauseCompleteListener {

    final NdSdkAdapter adapter;

    final CommonSdkCallBack callback;

    PauseCompleteListener(NdSdkAdapter adapter, Context context, CommonSdkCallBack callback) {
        super(context);
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        callback.onFinish("退出暂停页", 0);
    }
}
