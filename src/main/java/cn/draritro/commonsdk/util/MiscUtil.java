/*
 * Small shared helpers: decimal multiply and divide of doubles through BigDecimal, a button
 * background with pressed, selected and enabled states, a random 10-character token, and the app's
 * version name. The methods are independent and keep no state.
 */
package cn.draritro.commonsdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.StateListDrawable;

import java.math.BigDecimal;
import java.util.Random;

public class MiscUtil {

	
	/**
	 * 乘法操作
	 * @param v1
	 * @param v2
	 * @return
	 */
	public static double multiply(double v1, double v2) {
		// Converting through Double.toString uses each double's shortest decimal text, so 0.1 * 3
		// gives 0.3 rather than the binary result 0.30000000000000004.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}


	/**
	 * <p>
	 * 除法操作，保留10位小数
	 */
	public static double divide(double v1, double v2) {
		// Example: divide(1, 3) gives 0.3333333333, rounded half up at the tenth decimal.
		return MiscUtil.divideWithScale(v1, v2, 10);
	}


	/**
	 * 除法操作，可自定制保留小数位
	 * 
	 * @param dividend
	 *            被除数
	 * @param divisor
	 *            除数
	 * @param scale
	 *            表示表示需要精确到小数点以后几位。
	 * @return 两个参数的商
	 */
	public static double divideWithScale(double dividend, double divisor, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		BigDecimal b1 = new BigDecimal(Double.toString(dividend));
		BigDecimal b2 = new BigDecimal(Double.toString(divisor));
		// A zero divisor is not checked here, and BigDecimal.divide throws ArithmeticException for
		// it.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	/**
	 * 创建按钮所用的statedrawble
	 * @param normalColor 
	 * @param pressedColor
	 * @param strokeColor
	 * **/
	public static StateListDrawable createButtonDrawable(Context context,int normalColor, int pressedColor, int strokeColor){

		StateListDrawable drawable = new StateListDrawable();
		// StateListDrawable uses the first entry whose states all match, so pressed and selected
		// must come before enabled, or an enabled button would never show its pressed look. Those
		// two states swap the first two colors.
		drawable.addState(new int[]{android.R.attr.state_pressed}, GradientUtil.createGradient(pressedColor, normalColor, strokeColor, 0));
		drawable.addState(new int[]{android.R.attr.state_selected},GradientUtil.createGradient(pressedColor, normalColor, strokeColor, 0));
		drawable.addState(new int[]{android.R.attr.state_enabled}, GradientUtil.createGradient(normalColor, pressedColor, strokeColor, 0));
		return drawable;
	}
	//获取一个字母或者数字的组合
	public static String randomString(){
		String base = "";
		try {
			base = "";
			char[] mArrChar = new char[] { '0', 'a', 'q', '1', 'b', 's', '2',
					'r', 'c', '3', 't', 'd', '4', 'u', 'e', '5', 'g', 'v',
					'6', 'f', 'p', '7', 'h', 'w', '8', 'o', 'x', '9', 'i',
					'j', 'k', 'l', 'm', 'n', 'y', 'z' };
			// 获取数字长度
			int mCount = mArrChar.length;
			System.out.println("数字长度:" + mArrChar.length);
			Random mRand = new Random(); // new一个生成随机数的类用以生成随机数
			// Draws 10 characters from the 36-entry table with replacement, so characters can
			// repeat. Null is returned only if something throws.
			while (base.length() < 10) { // 生成10个随机字符
				base = base + mArrChar[mRand.nextInt(mCount)];
			}
		} catch (Exception e) {
			e.printStackTrace();
			base = null;
		}
		
		return base;
	}

	public static String getAppVersion(Context ctx) {
		// The "1" default survives only when the package cannot be found, and versionName itself
		// may be null.
		String result = "1";

		// 1.拿到上下文的包管理者
		PackageManager pm = ctx.getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(ctx.getPackageName(), 0);
			result = info.versionName;

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}


}
