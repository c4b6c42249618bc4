/*
 * Stand-in for Umeng push's UmengRegistrar (Umeng push SDK, not served by any registry): reads the
 * device token PushAgent.enable made for this install, or "" before that.
 */
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
    static final String PREFS = "umeng_push_stand_in";
    static final String KEY_TOKEN = "device_token";

    public static String getRegistrationId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }
}
