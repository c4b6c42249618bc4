/*
 * Sets an activity window's status bar colour, and does nothing below Android 5.0 (API 21), where
 * Window.setStatusBarColor is unavailable.
 */
package com.belvifen.kqjr.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

public class StatusBarUtil {
    public static void setColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0及以上
            Window window = activity.getWindow();
            //修改颜色
            window.setStatusBarColor(statusColor);
        }
    }

}
