/*
 * Helpers for the chat screens: screen width, rules for showing message times, soft keyboard
 * toggling and the link scheme.
 */
package com.zaltetro.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class KFUtils {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** 两条消息 (毫秒时间戳) 相隔超过一分钟时显示时间 */
	public static boolean showTime(String timestamp, String previousTimestamp) {
		// "1000" and "70000" differ by 69000 ms, over 60000, so the time shows; abs makes the
		// order irrelevant. Non-numeric text throws NumberFormatException.
		return Math.abs(Long.parseLong(timestamp) - Long.parseLong(previousTimestamp)) > 60 * 1000;
	}

	/** 今天的消息显示 HH:mm, 更早的显示 MM-dd HH:mm */
	public static CharSequence friendlyTime(String timestamp, Context context) {
		Date date = new Date(Long.parseLong(timestamp));
		String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date);
		// Compares calendar days in the default time zone, not a 24-hour window, so a message from
		// 23:59 yesterday shows as MM-dd HH:mm.
		boolean today = day.equals(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
		return new SimpleDateFormat(today ? "HH:mm" : "MM-dd HH:mm", Locale.CHINA).format(date);
	}

	public static void showSysSoftKeybord(Context context, boolean show) {
		// The context must be an Activity, or the cast throws. With no focused view nothing
		// happens.
		View view = ((Activity) context).getCurrentFocus();
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show) {
			imm.showSoftInput(view, 0);
		} else {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/** 消息中链接的 scheme 前缀: zaltetro://包名 */
	public static String getUrlScheme(Context context) {
		return "zaltetro://" + context.getPackageName();
	}
}
