/*
 * Listener handed to ndExit by NdSdkAdapter.exit; when the platform's exit page completes it calls
 * the game's callback with 退出游戏 (quit game) and status 0.
 */
package cn.draritro.commonsdk.channel;

import android.content.Context;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.nd.commplatform.NdPageCallbackListener;

class ExitCompleteListener extends NdPageCallbackListener.OnExitCompleteListener {

    final NdSdkAdapter adapter;

    final CommonSdkCallBack callback;

    ExitCompleteListener(NdSdkAdapter adapter, Context context, CommonSdkCallBack callback) {
        super(context);
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override

    public void onComplete() {
        callback.onFinish("退出游戏", 0);

    }

}
