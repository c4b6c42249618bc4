/*
 * Reads the app's version name and version code from PackageManager for the app's own package. If
 * the lookup fails, it returns an empty string or 0 instead. The OS release and the channel come
 * from values fixed at class load and at build time.
 */
package com.belvifen.kqjr.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.symenix.xinrencaifu.BuildConfig;

/**
 * 描述：应用与系统版本信息
 */
public class ApkInfoUtil {
    /** 系统版本 */
    public static final String osVersion = Build.VERSION.RELEASE;

    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static String getAppVersionName(Context context) {
        try {
            return getPackageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getAppVersionCode(Context context) {
        try {
            return getPackageInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** 渠道即打包的 flavor */
    public static String getUmengChannel(Context context) {
        // Returns the product flavor compiled into BuildConfig, so the channel cannot change at
        // run time.
        return BuildConfig.FLAVOR;
    }
}
