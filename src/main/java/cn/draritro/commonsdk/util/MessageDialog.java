/*
 * A title-less dialog that shows one message in black on a white vertical layout and ignores the
 * back key. The window background is made transparent so only the padded white layout is visible.
 * A cancel button and its click listener are built but not shown, so closing the dialog is left to
 * whoever holds the instance.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A non-dismissable dialog that shows a message
 */

public class MessageDialog extends Dialog {

	/**
	 * Public so callers can reach the host activity; it is also the Context for every view and
	 * size conversion in the constructor.
	 */
	public Activity activity;
	private LinearLayout layout;

	/**
	 * Background for the cancel button, created in the constructor through
	 * MiscUtil.createButtonDrawable.
	 */
	private StateListDrawable buttonBackground;

	/**
	 * Package-private, so code outside this package goes through DialogHelper, which also sets the
	 * non-cancelable flags.
	 */
	MessageDialog(Activity activity, String message) {
		super(activity);

		this.activity = activity;

		// The transparent window background hides the default dialog frame so only the white
		// layout shows.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Must come before setContentView at the end, since window features cannot be requested
		// once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setBackgroundColor(Color.WHITE);

		// Converted once through DisplayUtil.dip2px and reused for all four sides.
		int padding = DisplayUtil.dip2px(activity, 10);
		layout.setPadding(padding, padding, padding, padding);

		TextView txtMessage = new TextView(activity);
		txtMessage.setTextColor(Color.BLACK);
		txtMessage.setTextSize(16);
		txtMessage.setText(message);
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParam.topMargin = DisplayUtil.dip2px(activity, 5);
		layoutParam.rightMargin = DisplayUtil.dip2px(activity, 20);
		layoutParam.leftMargin = DisplayUtil.dip2px(activity, 20);
		layout.addView(txtMessage, layoutParam);

		// the cancel button is prepared but not added to the layout
		Button btnCancel = new Button(activity);
		if (buttonBackground == null) {
			buttonBackground = MiscUtil.createButtonDrawable(this.activity, 0xFFFF7E00, 0xFFE27000, 7);
		}
		btnCancel.setBackgroundDrawable(buttonBackground);

		layoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		btnCancel.setText("取消");
		btnCancel.setTextColor(Color.WHITE);
		btnCancel.setTextSize(18);
		layoutParam.gravity = Gravity.CENTER;
		layoutParam.topMargin = DisplayUtil.dip2px(activity, 13);
		layoutParam.bottomMargin = DisplayUtil.dip2px(activity, 10);
		btnCancel.setPadding(DisplayUtil.dip2px(activity, 20), DisplayUtil.dip2px(activity, 5),
				DisplayUtil.dip2px(activity, 20), DisplayUtil.dip2px(activity, 5));
		btnCancel.setOnClickListener(new DialogCancelListener(this));
		setContentView(layout);
	}

	/**
	 * Empty override swallows the back key, so the dialog closes only through code that holds it.
	 */
	@Override
	public void onBackPressed() {

	}
}
