/*
 * Cancels a pending login when the user dismisses the loading dialog, and reports failure code -1
 * through the holder.
 */
package cn.draritro.commonsdk.channel;

import android.content.DialogInterface;

/**
 * 当加载的时候可以取消加载状态
 *
 */
class LoadingCancelListener implements DialogInterface.OnCancelListener {
    private final QihooSdk holder;

    LoadingCancelListener(QihooSdk holder) {
        this.holder = holder;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // If no login task is in flight, cancelling the dialog does nothing here.
        if (holder.loginTask != null) {
            holder.loginTask.cancel(true);
            holder.progressDialog.cancel();
            holder.notifyLoginFailure(-1);
        }
    }

}
