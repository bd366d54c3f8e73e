/*
 * Forwards the channel SDK's logout result to the adapter's callback, 0 on success and -1 on
 * failure. The stored user id is cleared only after a successful logout.
 */
package cn.draritro.commonsdk.channel;

import com.zhidian.gamesdk.listener.ILogOutListener;

class ZhiDianLogoutCallback implements ILogOutListener {
    private final ZhiDianSdkAdapter cZhiDianSdkAdapter;

    ZhiDianLogoutCallback(ZhiDianSdkAdapter zhiDianSdkAdapter) {
        this.cZhiDianSdkAdapter = zhiDianSdkAdapter;
    }

    @Override
    public void logoutSuccess() {
        cZhiDianSdkAdapter.callBack.onFinish("登出成功", 0);
        cZhiDianSdkAdapter.userId = "";
    }

    @Override
    public void logoutFail() {
        cZhiDianSdkAdapter.callBack.onFinish("登出失败", -1);
    }

    @Override
    public void logouting() {

    }
}
