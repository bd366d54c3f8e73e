/*
 * Builds and shows a cancellable progress dialog in one call and returns it so the caller can
 * dismiss it later.
 */
package cn.draritro.commonsdk.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 进度条工具类
 */
public class ProgressDialogUtil {
	/**
	 * 显示一个可取消的进度条对话框，可以传入取消时的监听器
	 */
	public static ProgressDialog showProgressDialog(Context context, String title, String msg, DialogInterface.OnCancelListener cancelListener) {

		ProgressDialog progressDialog = null;

		try {
			progressDialog = new ProgressDialog(context);
			progressDialog.setTitle(title);
			progressDialog.setMessage(msg);
			// Cancelable lets the back key close the dialog and run the cancel listener. If
			// creating or showing the dialog throws, null is returned instead.
			progressDialog.setCancelable(true);
			progressDialog.setOnCancelListener(cancelListener);
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog = null;
		}

		return progressDialog;

	}
}
