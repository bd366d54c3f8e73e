/*
 * Cancels the running LoginVerifyTask when the user dismisses its progress dialog, so AsyncTask
 * skips onPostExecute for it.
 */
package cn.draritro.commonsdk.channel;

import android.content.DialogInterface;

class VerifyCancelListener implements DialogInterface.OnCancelListener {
	final LoginVerifyTask task;

	VerifyCancelListener(LoginVerifyTask task) {
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.task.cancel(true);
	}
}
