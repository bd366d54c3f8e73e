/*
 * Passes a completed login's string to handleLoginResult. On error it logs the message and reports
 * -1 through notifyLoginFailed.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.Logger;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

class ZenLoginListener implements RequestListener {
    final ZenAdapter adapter;

    ZenLoginListener(ZenAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onComplete(String s) {
        adapter.handleLoginResult(s);
    }

    @Override
    public void onError(ZenException e) {
        Logger.logWithTag("" + e.getErrorMessage(), "login");
        adapter.notifyLoginFailed();
    }
}
