/*
 * Shows a message toast from the given context in a single call, passing 2000 as the duration.
 */
package cn.draritro.commonsdk.util;

import android.content.Context;
import android.widget.Toast;

/**
 *
 * Toast工具类
 */
public class ToastUtil {
    /**
     * 显示默认时间的toast
     * @param context
     * @param str
     */
    public static void showToast(Context context, String str){
        Toast.makeText(context, str, 2000).show();
    }
}
