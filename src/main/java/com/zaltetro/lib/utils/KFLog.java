/*
 * Writes debug lines to logcat under one fixed tag.
 */
package com.zaltetro.lib.utils;

import android.util.Log;

public class KFLog {

	public static void d(String msg) {
		Log.d("zaltetro", msg);
	}
}
