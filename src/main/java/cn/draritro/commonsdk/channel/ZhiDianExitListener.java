/*
 * Listener passed to the channel SDK's exit call from destroy. It only logs success or failure and
 * gives the game no result.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;

import com.zhidian.gamesdk.listener.ILogOutListener;

class ZhiDianExitListener implements ILogOutListener {
    private final ZhiDianSdkAdapter cZhiDianSdkAdapter;

    ZhiDianExitListener(ZhiDianSdkAdapter cZhiDianSdkAdapter) {
        this.cZhiDianSdkAdapter = cZhiDianSdkAdapter;
    }

    @Override
    public void logoutSuccess() {
        Logger.log("退出成功");
    }

    @Override
    public void logoutFail() {
        Logger.log("退出失败");
    }

    @Override
    public void logouting() {

    }
}
