/*
 * Deletes app data: the internal cache and databases folders, the folders whose paths Config
 * defines, and the ACache contents. clearAll covers only the internal cache folder and
 * Config.RootPath.
 */
package com.belvifen.kqjr.utils;

import android.content.Context;

import com.belvifen.kqjr.config.Config;

/**
 * 描述：清除
 */

public class ClearUtil {
    /**
     * Databases, ACache, downloads and images are not cleared here unless they lie under
     * Config.RootPath.
     */
    public static void clearAll(Context con) {
        clearCacheFolder(con);
        clearAppSDFolder(con);
    }


    public static void clearDownload() {
        new FileUtils().deleteFolderFile(Config.DownLoadPath, false);
    }

    public static void clearImages() {
        new FileUtils().deleteFolderFile(Config.FrescoImagePath, false);
    }

    public static void clearCache(Context con) {
        CacheUtil.getInstance(con).clear();
    }

    public static void clearDataBase(Context con) {
        // The path is built from the package name under /data/data rather than asked from the
        // context.
        new FileUtils().deleteFolderFile("/data/data/" + con.getPackageName() + "/databases", false);
    }

    public static void clearCacheFolder(Context con) {
        new FileUtils().deleteFolderFile("/data/data/" + con.getPackageName() + "/cache", false);
    }

    public static void clearAppSDFolder(Context con) {
        new FileUtils().deleteFolderFile(Config.RootPath, false);
    }
}
