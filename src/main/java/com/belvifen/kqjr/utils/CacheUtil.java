/*
 * Lazily creates one shared ACache from the first context passed in and returns it to every later
 * caller.
 */
package com.belvifen.kqjr.utils;

import android.content.Context;

import com.android.baselibrary.cache.ACache;

/**
 * 描述：缓存模型
 */

public class CacheUtil{
    /**
     * Once set, it is never replaced, so contexts passed later are ignored.
     */
    static ACache aCache;

    public CacheUtil() {

    }

    public static ACache getInstance(Context context) {
        if (aCache == null) {
            aCache = ACache.get(context);
        }
        return aCache;
    }

}
