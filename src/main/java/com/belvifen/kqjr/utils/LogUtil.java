/*
 * Forwards error and info messages to Android's Log only while Config.enableLog is true; otherwise
 * they are dropped.
 */
package com.belvifen.kqjr.utils;

import android.util.Log;

import com.belvifen.kqjr.config.Config;

/**
 * 描述：日志工具
 */

public class LogUtil {
    public static void e(String tag, String message) {
        if (Config.enableLog) {
            Log.e(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (Config.enableLog) {
            Log.i(tag, message);
        }
    }

}
