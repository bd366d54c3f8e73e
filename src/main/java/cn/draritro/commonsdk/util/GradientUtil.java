/*
 * Builds a two-colour, top-to-bottom rectangle GradientDrawable with an optional corner pattern
 * and alpha. createGradient keeps each new drawable in the shared static field gradient, so every
 * call replaces the one before it. applyCornerRadii sets equal x and y radii on each corner.
 */
package cn.draritro.commonsdk.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class GradientUtil extends View {
	public static GradientDrawable gradient;

	public GradientUtil(Context context) {
		super(context);
	}

	public static GradientDrawable createGradient(int startColor, int endColor,
			int cornerShape, int alpha) {
		gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { startColor, endColor });
		gradient.setShape(GradientDrawable.RECTANGLE);
		gradient.setGradientRadius((float) (60 * Math.sqrt(2)));

		// Codes 1 to 7 each pick a corner pattern; for example, 1 gives radius 12 on the top-left
		// and top-right corners only. Any other code leaves the corners square.
		if (cornerShape == 1) {
			gradient = applyCornerRadii(gradient, 12, 12, 0, 0);// 每个角的左上
		} // 角x半径y半径开始，顺时针一次类推
		if (cornerShape == 2) {// 小下左下右
			gradient = applyCornerRadii(gradient, 0, 0, 12, 12);
		}
		if (cornerShape == 3) {
			gradient = applyCornerRadii(gradient, 0, 12, 12, 0);
		}
		if (cornerShape == 4) {
			gradient = applyCornerRadii(gradient, 12, 0, 0, 12);
		}
		if (cornerShape == 5) {
			gradient = applyCornerRadii(gradient, 12, 0, 12, 0);
		}
		if (cornerShape == 6) {
			gradient = applyCornerRadii(gradient, 0, 12, 0, 12);
		}
		if (cornerShape == 7) {// 圆角
			gradient = applyCornerRadii(gradient, 12, 12, 12, 12);
		}
		// An alpha of 0 means the alpha is left unset, so the drawable keeps its default opacity
		// rather than becoming fully transparent.
		if (alpha != 0) {
			gradient.setAlpha(alpha);// 透明度
		}
		return gradient;
	}

	static GradientDrawable applyCornerRadii(GradientDrawable gd, float tl,
			float tr, float br, float bl) {
		// Pairs run top-left, top-right, bottom-right, bottom-left. For example, (0,12,12,0)
		// becomes {0,0,12,12,12,12,0,0}.
		gd.setCornerRadii(new float[] { tl, tl, tr, tr, br, br, bl, bl });
		return gd;
	}
}
