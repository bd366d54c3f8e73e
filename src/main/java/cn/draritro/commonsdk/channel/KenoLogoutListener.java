/*
 * Answers a Keno logout with "注销成功" and status 0, whatever code and message the SDK returns.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.bykernel.sdk.KNCallbackListener;

class KenoLogoutListener implements KNCallbackListener {
    final KenoChannel channel;
    final CommonSdkCallBack callback;

    KenoLogoutListener(KenoChannel channel, CommonSdkCallBack callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void callback(int code, String msg) {
        callback.onFinish("注销成功", 0);
    }
}
