/*
 * Sends the channel SDK's init result to the adapter's stored callback, 0 on success and -1 on
 * failure. On success it then shows the floating button with the adapter's menu list.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;

import com.zhidian.gamesdk.listener.InitListener;
import com.zhidian.gamesdk.manager.ZhiDianManager;

class ZhiDianInitListener implements InitListener {
    private final ZhiDianSdkAdapter cZhiDianSdkAdapter;

    ZhiDianInitListener(ZhiDianSdkAdapter cZhiDianSdkAdapter) {
        this.cZhiDianSdkAdapter = cZhiDianSdkAdapter;
    }

    @Override
    public void initFail(String errorMsg) {
        Logger.log("initfail->" + errorMsg);
        cZhiDianSdkAdapter.callBack.onFinish("初始化失败",
                -1);
    }

    @Override
    public void initSuccess() {
        cZhiDianSdkAdapter.callBack.onFinish("初始化成功",
                0);
        // The button is shown only after success has been reported.
        ZhiDianManager.showFloadButton(cZhiDianSdkAdapter.activity, cZhiDianSdkAdapter.menus);
    }
}
