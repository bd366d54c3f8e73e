/*
 * Click handler that cancels the MessageDialog given at construction, which also dismisses it.
 */
package cn.draritro.commonsdk.util;

import android.view.View;

class DialogCancelListener implements View.OnClickListener
{
	final MessageDialog dialog;
	
	DialogCancelListener(MessageDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.cancel();
	}

}
