/*
 * Stand-in for ShareSDK's ShareSDK (cn.sharesdk framework, not served by any registry): a plain
 * stand-in for the share service's start and stop, which have nothing to set up.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context, String appKey, boolean enableStatistics) {
    }

    public static void stopSDK(Context context) {
    }
}
