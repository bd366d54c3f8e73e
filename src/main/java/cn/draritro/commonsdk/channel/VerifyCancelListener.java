package cn.draritro.commonsdk.channel;

import android.content.DialogInterface;

/**
 * Links cancelling the progress dialog to stopping the verify task.
 */
class VerifyCancelListener implements DialogInterface.OnCancelListener {
	final LoginVerifyTask task;

	VerifyCancelListener(LoginVerifyTask paramLoginVerifyTask) {
		this.task = paramLoginVerifyTask;
	}

	@Override
	public void onCancel(DialogInterface paramDialogInterface) {
		// Passing true allows the running request thread to be interrupted.
		this.task.cancel(true);
	}
}
