/*
 * Converts density-independent pixels to screen pixels.
 */
package cn.draritro.commonsdk.util;

import android.content.Context;

public class DisplayUtil {

	/** Density-independent pixels to pixels, rounded. */
	public static int dip2px(Context context, int dip) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results: 3 dip at density 1.5 gives 4.5 +
		// 0.5, so 5 pixels.
		return (int) (dip * scale + 0.5f);
	}
}
