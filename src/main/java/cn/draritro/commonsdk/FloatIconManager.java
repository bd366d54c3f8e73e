package cn.draritro.commonsdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The common SDK's own float icon: the "float_icon" drawable shown over the activity's content at
 * a position, until it is hidden. Every type of icon looks the same.
 */
public class FloatIconManager {
	/**
	 * The tag by which hideFloatIcon finds the icon again in the decor view.
	 */
	private static final String TAG = "commonsdk_float_icon";

	/** Shows the icon at position {x, y} in pixels from the top left; shown again, it moves. */
	public static void showFloatIcon(Activity activity, int[] position, int type) {
		// Removing any earlier icon first keeps at most one on screen.
		hideFloatIcon(activity);
		ImageView icon = new ImageView(activity);
		icon.setTag(TAG);
		// getIdentifier gives 0 when the app has no "float_icon" drawable, and the icon then shows
		// no image.
		icon.setImageResource(activity.getResources().getIdentifier("float_icon", "drawable",
				activity.getPackageName()));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
		// position needs at least two entries. They are the left and top margins in pixels.
		params.leftMargin = position[0];
		params.topMargin = position[1];
		((ViewGroup) activity.getWindow().getDecorView()).addView(icon, params);
	}

	public static void hideFloatIcon(Activity activity) {
		// Does nothing when no icon is shown.
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View icon = decor.findViewWithTag(TAG);
		if (icon != null) {
			decor.removeView(icon);
		}
	}
}
