/*
 * Stand-in for Umeng's UMConfigure (Umeng common SDK, not served by any registry): a plain stand-in
 * for the analytics/push service's set-up; init reports nothing anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
