/*
 * Holds app-wide settings; the OkHttp timeout is in milliseconds, 60000 being one minute.
 */
package com.android.baselibrary.config;

public class Config {

    public static long OkHttpTimeOut = 1000 * 60;//设置超时时间

}
