/*
 * Builds and shows a MessageDialog that neither back presses nor outside touches can cancel,
 * returning it so the caller can close it later.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;

public class DialogHelper {

	public static MessageDialog showMessageDialog(Activity activity, String message) {
		MessageDialog messageDialog = new MessageDialog(activity, message);
		messageDialog.setCancelable(false);
		messageDialog.setCanceledOnTouchOutside(false);
		messageDialog.show();

		return messageDialog;
	}
}
