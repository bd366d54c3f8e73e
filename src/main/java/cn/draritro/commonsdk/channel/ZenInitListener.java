/*
 * Maps the platform init result onto the adapter's callBack, read when the result arrives:
 * completion reports 0 and ignores its string, and an error is logged and reports -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

class ZenInitListener implements RequestListener {
    final ZenAdapter adapter;

    ZenInitListener(ZenAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onComplete(String s) {
        adapter.callBack.onFinish("初始化成功", 0);
    }

    @Override
    public void onError(ZenException e) {
        Logger.logWithTag("" + e.getErrorMessage(), "初始化失败 失败信息为");
        adapter.callBack.onFinish("初始化失败", -1);
    }
}
