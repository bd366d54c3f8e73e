/*
 * Cancels the verify task, interrupting it if running, when its progress dialog is cancelled, so
 * AsyncTask skips onPostExecute and the login result is never reported.
 */
package cn.draritro.commonsdk.channel;

import android.content.DialogInterface;

class LenovoVerifyCancelListener implements DialogInterface.OnCancelListener {
    final LenovoVerifyTask task;

    LenovoVerifyCancelListener(LenovoVerifyTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        task.cancel(true);
    }
}
